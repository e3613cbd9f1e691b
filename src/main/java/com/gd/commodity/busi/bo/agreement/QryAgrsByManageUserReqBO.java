/*
 * Carries the filter and paging values for listing a managing user's agreements: user, company,
 * agreement source, isprofess, material id and a list of vendor department ids. Compared with the
 * per-user request, it adds company, isprofess and the department list.
 */
package com.gd.commodity.busi.bo.agreement;

import java.io.Serializable;
import java.util.List;

/**
 * 根据用户查询专业机构协议列表入参
 */
public class QryAgrsByManageUserReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Byte agreementSrc;

    private String isprofess;

    private Long companyId;

    private String materialId;

    /**
     * Stores the caller's list reference without copying or checking it, so the list may be null
     * or empty and duplicate ids are kept.
     */
    private List<Long> vendorDepartmentIds;

    /**
     * Primitive ints, so paging that is never set arrives as pageNo 0 and pageSize 0.
     */
    private int pageNo;

    private int pageSize;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getAgreementSrc() {
        return agreementSrc;
    }

    public void setAgreementSrc(Byte agreementSrc) {
        this.agreementSrc = agreementSrc;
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

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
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
        // Prints the department list through List.toString, for example [3, 7], or null when
        // unset.
        return "QryAgrsByManageUserReqBO{userId=" + userId + ", agreementSrc=" + agreementSrc + ", isprofess=" + isprofess + ", companyId=" + companyId + ", materialId=" + materialId + ", vendorDepartmentIds=" + vendorDepartmentIds + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
