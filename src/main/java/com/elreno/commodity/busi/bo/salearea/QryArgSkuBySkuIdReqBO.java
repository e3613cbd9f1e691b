/*
 * Serializable paged request holder with user, supplier and SKU ids plus a page number and size.
 * Each field has an unchecked getter and setter.
 */
package com.elreno.commodity.busi.bo.salearea;

import java.io.Serializable;

/**
 * 根据协议查询商品入参
 */
public class QryArgSkuBySkuIdReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Long supplierId;

    private Long skuId;

    /**
     * The primitive paging ints default to 0 when never set, whereas the Long ids default to null.
     */
    private int pageNo;

    private int pageSize;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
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
        // Prints all five fields in declaration order. A null id appears as null.
        return "QryArgSkuBySkuIdReqBO{userId=" + userId + ", supplierId=" + supplierId + ", skuId=" + skuId + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
