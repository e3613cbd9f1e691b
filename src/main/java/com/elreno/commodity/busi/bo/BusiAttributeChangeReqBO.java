/*
 * Request bean for the attribute change service: a supplier id and an external SKU id identify the
 * item, the other fields carry the new values, and a list holds the changed extended properties.
 * Unlike the check-purchasable and sequence beans it is not Serializable, and every field is a
 * reference type, so any field left unset stays null.
 */
package com.elreno.commodity.busi.bo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品介绍及规格参数变更业务服务入参
 */
public class BusiAttributeChangeReqBO {

    private Long supplierId;
    private String extSkuId;
    private String skuName;
    private String skuMainPicUrl;
    private String skuDetail;
    private String packParam;
    private String skuDetailUrl;
    /**
     * BigDecimal keeps fractional quantities exact; compare with compareTo, because equals also
     * compares scale, so 2.0 and 2.00 are not equal.
     */
    private BigDecimal storeNumber;
    private String brandName;
    /**
     * moq and preDeliverDay are boxed, so absent values are null rather than 0, and unboxing one
     * that was never set throws NullPointerException.
     */
    private Long moq;
    private Integer preDeliverDay;
    /**
     * The setter and getter store and return the caller's list reference without copying or
     * wrapping it, so later changes to that list show through here.
     */
    private List<AttributeExtPropChangeVO> attributeExtPropChanges;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuMainPicUrl() {
        return skuMainPicUrl;
    }

    public void setSkuMainPicUrl(String skuMainPicUrl) {
        this.skuMainPicUrl = skuMainPicUrl;
    }

    public String getSkuDetail() {
        return skuDetail;
    }

    public void setSkuDetail(String skuDetail) {
        this.skuDetail = skuDetail;
    }

    public String getPackParam() {
        return packParam;
    }

    public void setPackParam(String packParam) {
        this.packParam = packParam;
    }

    public String getSkuDetailUrl() {
        return skuDetailUrl;
    }

    public void setSkuDetailUrl(String skuDetailUrl) {
        this.skuDetailUrl = skuDetailUrl;
    }

    public BigDecimal getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(BigDecimal storeNumber) {
        this.storeNumber = storeNumber;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getMoq() {
        return moq;
    }

    public void setMoq(Long moq) {
        this.moq = moq;
    }

    public Integer getPreDeliverDay() {
        return preDeliverDay;
    }

    public void setPreDeliverDay(Integer preDeliverDay) {
        this.preDeliverDay = preDeliverDay;
    }

    public List<AttributeExtPropChangeVO> getAttributeExtPropChanges() {
        return attributeExtPropChanges;
    }

    public void setAttributeExtPropChanges(List<AttributeExtPropChangeVO> attributeExtPropChanges) {
        this.attributeExtPropChanges = attributeExtPropChanges;
    }

    /**
     * Prints every field, including the full skuDetail text and the list; each list element prints
     * through AttributeExtPropChangeVO.toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "BusiAttributeChangeReqBO{supplierId=" + supplierId + ", extSkuId=" + extSkuId + ", skuName=" + skuName + ", skuMainPicUrl=" + skuMainPicUrl + ", skuDetail=" + skuDetail + ", packParam=" + packParam + ", skuDetailUrl=" + skuDetailUrl + ", storeNumber=" + storeNumber + ", brandName=" + brandName + ", moq=" + moq + ", preDeliverDay=" + preDeliverDay + ", attributeExtPropChanges=" + attributeExtPropChanges + "}";
    }
}
