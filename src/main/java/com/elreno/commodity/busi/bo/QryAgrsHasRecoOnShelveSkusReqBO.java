/*
 * Serializable paging request for QryAgrsHasRecoOnShelveSkusService, carrying user, company and
 * supplier ids, a list of vendor department ids, the isprofess string and the page settings.
 */
package com.elreno.commodity.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 查询有商品恢复上架记录协议列表入参
 */
public class QryAgrsHasRecoOnShelveSkusReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    /**
     * Kept as a String rather than a Boolean; this bean neither validates nor defaults the value.
     */
    private String isprofess;

    private Long companyId;

    private Long supplierId;

    private List<Long> vendorDepartmentIds;

    /**
     * Primitive int, so a page number that is never set is 0 rather than null; callers that count
     * pages from 1 must set it explicitly.
     */
    private int pageNo;

    /**
     * Also a primitive that defaults to 0 when never set; the bean applies no lower or upper
     * bound.
     */
    private int pageSize;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getIsprofess() {
        return isprofess;
    }

    public void setIsprofess(String isprofess) {
        this.isprofess = isprofess;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public List<Long> getVendorDepartmentIds() {
        return vendorDepartmentIds;
    }

    public void setVendorDepartmentIds(List<Long> vendorDepartmentIds) {
        this.vendorDepartmentIds = vendorDepartmentIds;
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
     * pageNo and pageSize print as 0 when unset, while unset reference fields print as null.
     */
    @Override
    public String toString() {
        return "QryAgrsHasRecoOnShelveSkusReqBO{userId=" + userId + ", isprofess=" + isprofess + ", companyId=" + companyId + ", supplierId=" + supplierId + ", vendorDepartmentIds=" + vendorDepartmentIds + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
