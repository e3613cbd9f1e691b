/*
 * Carries the filters and paging for the on-sale list query: user, commodity and supplier ids, a
 * model text, lists of SKU ids and department ids, and a page number and size.
 */
package com.quanovio.commodity.busi.distribute.web.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 在售商品清单列表入参（protalOrManage：0=门户）
 */
public class QrySaleAgrSkusReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Long comdId;

    /**
     * protalOrManage is held as a String, not a number, so a caller must pass the code as text.
     */
    private String protalOrManage;

    private Long supplierId;

    private String model;

    /**
     * skuIdList and vendorDepartmentIds are stored exactly as given, so a null list and an empty
     * list stay distinct to whatever reads them.
     */
    private List<Long> skuIdList;

    private List<Long> vendorDepartmentIds;

    /**
     * pageNo and pageSize are primitive ints, so an unset value reads as 0 rather than null, and
     * no lower bound is checked here.
     */
    private int pageNo;

    private int pageSize;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getComdId() {
        return comdId;
    }

    public void setComdId(Long comdId) {
        this.comdId = comdId;
    }

    public String getProtalOrManage() {
        return protalOrManage;
    }

    public void setProtalOrManage(String protalOrManage) {
        this.protalOrManage = protalOrManage;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<Long> getSkuIdList() {
        return skuIdList;
    }

    public void setSkuIdList(List<Long> skuIdList) {
        this.skuIdList = skuIdList;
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
     * Prints every field, including both id lists in full.
     */
    @Override
    public String toString() {
        return "QrySaleAgrSkusReqBO{userId=" + userId + ", comdId=" + comdId + ", protalOrManage=" + protalOrManage + ", supplierId=" + supplierId + ", model=" + model + ", skuIdList=" + skuIdList + ", vendorDepartmentIds=" + vendorDepartmentIds + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
