/*
 * Serializable request holder for a paged catalog query. It carries a parent catalog id, a channel
 * id, and a page number and size, each with a plain getter and setter that perform no checks.
 */
package com.elreno.commodity.busi.bo.catalog;

import java.io.Serializable;

public class BusiQryCommodityCatalogReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long upperCatalogId;

    private Integer channelId;

    /**
     * pageNo and pageSize are primitive ints, so a request that never sets them reads 0 for both,
     * while the boxed id fields stay null.
     */
    private int pageNo;

    private int pageSize;

    public Long getUpperCatalogId() {
        return upperCatalogId;
    }

    public void setUpperCatalogId(Long upperCatalogId) {
        this.upperCatalogId = upperCatalogId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Unset boxed fields are written as the text null by string concatenation, for example
        // upperCatalogId=null.
        return "BusiQryCommodityCatalogReqBO{" + "upperCatalogId=" + upperCatalogId + ", " + "channelId=" + channelId + ", " + "pageNo=" + pageNo + ", " + "pageSize=" + pageSize + "}";
    }
}
