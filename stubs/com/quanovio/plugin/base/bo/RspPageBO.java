/*
 * Stand-in for the platform framework's paged response (com.quanovio.plugin, not in this repository):
 * one page of rows with the page number, the total row count and the page count.
 */
package com.quanovio.plugin.base.bo;

import java.util.List;

public class RspPageBO<T> extends RspBaseBO {

    private static final long serialVersionUID = 1L;

    private List<T> rows;

    private int recordsTotal;

    private int total;

    private int pageNo;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public String toString() {
        return "RspPageBO{rows=" + rows + ", recordsTotal=" + recordsTotal + ", total=" + total + ", pageNo=" + pageNo
                + ", respCode=" + getRespCode() + ", respDesc=" + getRespDesc() + "}";
    }
}
