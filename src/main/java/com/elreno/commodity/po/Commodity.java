/*
 * Mutable row object for one commodity: ID and code, location, type, supplier ID, name and shop,
 * creator, creation time and a delete flag. It has plain getters and setters only; nothing
 * validates or defaults a field, so each wrapper field stays null until set.
 */
package com.elreno.commodity.po;

import java.util.Date;

/**
 * 商品（SPU）
 */
public class Commodity {

    private Long commodityId;
    private String commodityCode;
    /**
     * A Long here, whereas Sku keeps skuLocation as an Integer.
     */
    private Long commodityLocation;
    /**
     * Paired with supplierId as the two keys of CommodityMapper.selectByTypeIdAndSupplierId.
     */
    private Long commodityTypeId;
    private Long supplierId;
    private String supplierName;
    private Long supplierShopId;
    private Long createLoginId;
    private Date createTime;
    /**
     * Integer flag; Constant.IS_DELETE holds 0, the value labelled not deleted.
     */
    private Integer isDelete;

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public Long getCommodityLocation() {
        return commodityLocation;
    }

    public void setCommodityLocation(Long commodityLocation) {
        this.commodityLocation = commodityLocation;
    }

    public Long getCommodityTypeId() {
        return commodityTypeId;
    }

    public void setCommodityTypeId(Long commodityTypeId) {
        this.commodityTypeId = commodityTypeId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getSupplierShopId() {
        return supplierShopId;
    }

    public void setSupplierShopId(Long supplierShopId) {
        this.supplierShopId = supplierShopId;
    }

    public Long getCreateLoginId() {
        return createLoginId;
    }

    public void setCreateLoginId(Long createLoginId) {
        this.createLoginId = createLoginId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
