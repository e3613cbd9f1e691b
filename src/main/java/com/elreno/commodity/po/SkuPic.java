/*
 * Describes one picture attached to an item: its URL string, whether it is primary, its position
 * in the order, a remark, the owning item, commodity and supplier ids, and creation and delete
 * fields. Plain accessors store and return values unchanged with no checks, so fields left unset
 * read as null.
 */
package com.elreno.commodity.po;

import java.util.Date;

/**
 * 单品图片
 */
public class SkuPic {

    /**
     * Id of the picture record itself, separate from skuId and commodityId.
     */
    private Long skuPicId;
    private Long skuId;
    private Long commodityId;
    private String skuPicUrl;
    /**
     * Integer, not Boolean, so the code that reads it decides which numbers count as primary;
     * nothing here keeps only one picture per item primary.
     */
    private Integer isPrimary;
    /**
     * Only an ordering value; this class does not sort or renumber pictures, so gaps or duplicate
     * values stay exactly as set.
     */
    private Integer picOrder;
    private String remark;
    private Long supplierId;
    private Long createLoginId;
    /**
     * The getter returns the stored mutable Date, so changing it outside changes this record.
     */
    private Date createTime;
    private Integer isDelete;

    public Long getSkuPicId() {
        return skuPicId;
    }

    public void setSkuPicId(Long skuPicId) {
        this.skuPicId = skuPicId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public String getSkuPicUrl() {
        return skuPicUrl;
    }

    public void setSkuPicUrl(String skuPicUrl) {
        this.skuPicUrl = skuPicUrl;
    }

    public Integer getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
    }

    public Integer getPicOrder() {
        return picOrder;
    }

    public void setPicOrder(Integer picOrder) {
        this.picOrder = picOrder;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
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
