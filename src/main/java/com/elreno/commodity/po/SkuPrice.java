/*
 * Carries one set of prices for an item under an agreement (agreement, sale, member and market
 * price), together with supplier, currency, and create and update audit fields. It is
 * Serializable, and every field is boxed, with accessors that store and return values unchanged.
 */
package com.elreno.commodity.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品价格（金额单位：分）
 */
public class SkuPrice implements Serializable {

    /**
     * Fixed at 1 so that serialized data stays readable while the fields stay compatible; changing
     * it makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    private Long skuId;

    private Long agreementId;

    private Long agreementSkuId;

    /**
     * Like the other price fields it is in fen, so 1999 stands for 19.99. A Long holds far more
     * than any realistic amount, and null is distinct from 0.
     */
    private Long agreementPrice;

    private Long salePrice;

    private Long memberPrice;

    private Long marketPrice;

    private Long supplierId;

    /**
     * Integer code whose values are not defined in this class.
     */
    private Integer currencyType;

    private Long createLoginId;

    private Date createTime;

    /**
     * The update fields sit beside the create fields. This class fills neither pair itself, so
     * whoever saves it must set them.
     */
    private Long updateLoginId;

    private Date updateTime;

    private Integer isDelete;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Long getAgreementSkuId() {
        return agreementSkuId;
    }

    public void setAgreementSkuId(Long agreementSkuId) {
        this.agreementSkuId = agreementSkuId;
    }

    public Long getAgreementPrice() {
        return agreementPrice;
    }

    public void setAgreementPrice(Long agreementPrice) {
        this.agreementPrice = agreementPrice;
    }

    public Long getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Long salePrice) {
        this.salePrice = salePrice;
    }

    public Long getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Long getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Long marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(Integer currencyType) {
        this.currencyType = currencyType;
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

    public Long getUpdateLoginId() {
        return updateLoginId;
    }

    public void setUpdateLoginId(Long updateLoginId) {
        this.updateLoginId = updateLoginId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
