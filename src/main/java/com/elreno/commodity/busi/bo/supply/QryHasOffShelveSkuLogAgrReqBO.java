/*
 * Serializable paged request holder. It names the requesting user, an isprofess string, a company
 * id and a list of vendor department ids, plus a page number and size. It has the same six fields
 * and toString layout as QryHasSkuAgrsByManageUserReqBO and QrySkuApproveLogAgrReqBO, and each
 * field has a plain getter and setter with no checks.
 */
package com.elreno.commodity.busi.bo.supply;

import java.io.Serializable;
import java.util.List;

/**
 * 查询包含下架商品记录协议列表入参
 */
public class QryHasOffShelveSkuLogAgrReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String isprofess;

    private Long companyId;

    /**
     * The department id list is stored and returned by reference. It is null until set, which is
     * not the same as an empty list, so consumers should treat the two cases separately.
     */
    private List<Long> vendorDepartmentIds;

    /**
     * pageNo and pageSize are primitive ints and read 0 whenever the caller never sets them.
     */
    private int pageNo;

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

    @Override
    public String toString() {
        return "QryHasOffShelveSkuLogAgrReqBO{userId=" + userId + ", isprofess=" + isprofess + ", companyId=" + companyId + ", vendorDepartmentIds=" + vendorDepartmentIds + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
