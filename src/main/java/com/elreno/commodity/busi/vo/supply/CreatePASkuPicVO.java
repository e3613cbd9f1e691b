/*
 * Mutable holder for one picture entry: a URL, an isPrimary marker, a display order picPrimary and
 * a remark, read and written through plain accessors.
 */
package com.elreno.commodity.busi.vo.supply;

/**
 * 商品图片
 */
public class CreatePASkuPicVO {

    private String skuPicUrl;
    /**
     * Kept as a nullable Integer, so an unset marker reads as null rather than zero.
     */
    private Integer isPrimary;
    private Integer picOrder;
    private String remark;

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

    @Override
    public String toString() {
        // Prints all four fields in declaration order; any null field appears as the text null.
        return "CreatePASkuPicVO{skuPicUrl=" + skuPicUrl + ", isPrimary=" + isPrimary + ", picOrder=" + picOrder + ", remark=" + remark + "}";
    }
}
