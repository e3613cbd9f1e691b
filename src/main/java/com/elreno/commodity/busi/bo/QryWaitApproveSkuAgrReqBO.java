/*
 * Holds the filters and paging of one list request as a Serializable bean; setters store values
 * unchecked and toString prints all seven fields.
 */
package com.elreno.commodity.busi.bo;

import java.io.Serializable;

/**
 * 查询待审批商品协议列表入参（qryType：1=上架审批，2=下架审批，3=重新上架审批，4=变更上架商品审批）
 */
public class QryWaitApproveSkuAgrReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    /**
     * Integer wrapper: null is possible, and the setter stores any value, e.g. 7, without checking
     * it against the four codes in the class comment.
     */
    private Integer qryType;

    private Byte agrLocation;

    /**
     * This and vendorDepartmentId are nullable Longs, so null reads as no value supplied.
     */
    private Long supplierId;

    private Long vendorDepartmentId;

    /**
     * Primitive ints: pageNo and pageSize read as 0 when never set.
     */
    private int pageNo;

    private int pageSize;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getQryType() {
        return qryType;
    }

    public void setQryType(Integer qryType) {
        this.qryType = qryType;
    }

    public Byte getAgrLocation() {
        return agrLocation;
    }

    public void setAgrLocation(Byte agrLocation) {
        this.agrLocation = agrLocation;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getVendorDepartmentId() {
        return vendorDepartmentId;
    }

    public void setVendorDepartmentId(Long vendorDepartmentId) {
        this.vendorDepartmentId = vendorDepartmentId;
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

    /**
     * Null wrapper fields print as the text null.
     */
    @Override
    public String toString() {
        return "QryWaitApproveSkuAgrReqBO{userId=" + userId + ", qryType=" + qryType + ", agrLocation=" + agrLocation + ", supplierId=" + supplierId + ", vendorDepartmentId=" + vendorDepartmentId + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
