/*
 * Stand-in for the platform framework's Page (com.quanovio.plugin, not in this repository): the page asked
 * for, and the totals that PageInterceptor fills in when a mapper statement receives it.
 */
package com.quanovio.plugin.db;

public class Page<T> {

    private int pageNo;

    private int pageSize;

    private int totalCount;

    private int totalPages;

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        this.totalPages = pageSize > 0 ? (totalCount + pageSize - 1) / pageSize : 0;
    }
}
