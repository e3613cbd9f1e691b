/*
 * Holds the three picture fields carried by an item change, with the same names and types as the
 * matching SkuPic fields but without ids, supplier or creation data.
 */
package com.elreno.commodity.po;

/**
 * 单品信息变更的图片
 */
public class SkuPicChange {

    private String skuPicUrl;
    private Integer isPrimary;
    private Integer picOrder;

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
}
