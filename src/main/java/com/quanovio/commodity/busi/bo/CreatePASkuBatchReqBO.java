/*
 * Carries the input for one batch call: an agreement and supplier, the list of agreement SKU ids
 * to process, detail text, pictures, packing values, shelving settings, a market price and the
 * acting user. Every field is a mutable, nullable reference with a plain getter and setter.
 * Nothing in the class validates or links the values, so checks belong to whatever service
 * consumes it.
 */
package com.quanovio.commodity.busi.bo;

import com.elreno.commodity.busi.vo.supply.CreatePASkuPicVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CreatePASkuBatchReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agreementId;

    private Long supplierId;

    /**
     * One entry per agreement SKU to act on; the request has no per-id copies of the detail,
     * picture, packing or shelving fields below, so each of those is held once for the whole
     * request.
     */
    private List<Long> agreementSkuIds;

    /**
     * operateType is an Integer code with no constants here, and its values are interpreted by the
     * consuming service.
     */
    private Integer operateType;

    private String skuDetail;

    private List<CreatePASkuPicVO> skuPics;

    /**
     * All five packing values are Strings, so none of them is checked as a number at this level.
     */
    private String packParamLong;

    private String packParamWide;

    private String packParamHigh;

    private String packParamWeight;

    private String packParamList;

    /**
     * onShelveWay, preOnShelveDay and onShelveTime are separate optional inputs, and this class
     * does not enforce which of them must be set for a given way.
     */
    private Integer onShelveWay;

    private Integer preOnShelveDay;

    private Date onShelveTime;

    /**
     * BigDecimal keeps the price exact, and no scale or unit is set here.
     */
    private BigDecimal marketPrice;

    private Long userId;

    private String userName;

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public List<Long> getAgreementSkuIds() {
        return agreementSkuIds;
    }

    public void setAgreementSkuIds(List<Long> agreementSkuIds) {
        this.agreementSkuIds = agreementSkuIds;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public String getSkuDetail() {
        return skuDetail;
    }

    public void setSkuDetail(String skuDetail) {
        this.skuDetail = skuDetail;
    }

    public List<CreatePASkuPicVO> getSkuPics() {
        return skuPics;
    }

    public void setSkuPics(List<CreatePASkuPicVO> skuPics) {
        this.skuPics = skuPics;
    }

    public String getPackParamLong() {
        return packParamLong;
    }

    public void setPackParamLong(String packParamLong) {
        this.packParamLong = packParamLong;
    }

    public String getPackParamWide() {
        return packParamWide;
    }

    public void setPackParamWide(String packParamWide) {
        this.packParamWide = packParamWide;
    }

    public String getPackParamHigh() {
        return packParamHigh;
    }

    public void setPackParamHigh(String packParamHigh) {
        this.packParamHigh = packParamHigh;
    }

    public String getPackParamWeight() {
        return packParamWeight;
    }

    public void setPackParamWeight(String packParamWeight) {
        this.packParamWeight = packParamWeight;
    }

    public String getPackParamList() {
        return packParamList;
    }

    public void setPackParamList(String packParamList) {
        this.packParamList = packParamList;
    }

    public Integer getOnShelveWay() {
        return onShelveWay;
    }

    public void setOnShelveWay(Integer onShelveWay) {
        this.onShelveWay = onShelveWay;
    }

    public Integer getPreOnShelveDay() {
        return preOnShelveDay;
    }

    public void setPreOnShelveDay(Integer preOnShelveDay) {
        this.preOnShelveDay = preOnShelveDay;
    }

    public Date getOnShelveTime() {
        return onShelveTime;
    }

    public void setOnShelveTime(Date onShelveTime) {
        this.onShelveTime = onShelveTime;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints only the ids, operateType, onShelveWay and userId; detail text, pictures, packing
     * values, shelving day and time, price and userName are left out of the output.
     */
    @Override
    public String toString() {
        return "CreatePASkuBatchReqBO{agreementId=" + agreementId + ", supplierId=" + supplierId + ", agreementSkuIds=" + agreementSkuIds + ", operateType=" + operateType + ", onShelveWay=" + onShelveWay + ", userId=" + userId + "}";
    }
}
