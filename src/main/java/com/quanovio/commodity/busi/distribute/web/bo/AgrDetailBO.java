/*
 * Carries the values for one detail row: an agreement SKU id, a material id, a name, detail text
 * and five packing values. All of them are nullable references with plain getters and setters.
 */
package com.quanovio.commodity.busi.distribute.web.bo;

import java.io.Serializable;

public class AgrDetailBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both this row and CreatePASkuFromExcelReqBO carry agreement SKU ids, and nothing in either
     * class checks that each row's id appears in the request's id list.
     */
    private Long agreementSkuId;

    /**
     * materialId is a Long here, the same type that FailMaterialBO uses to report a failed row,
     * while FailAgrSkuIdsVO stores it as a String.
     */
    private Long materialId;

    private String skuName;

    private String skuDetail;

    /**
     * Packing values are plain Strings, with no numeric parsing or unit at this level.
     */
    private String packParamLong;

    private String packParamWide;

    private String packParamHigh;

    private String packParamWeight;

    private String packParamList;

    public Long getAgreementSkuId() {
        return agreementSkuId;
    }

    public void setAgreementSkuId(Long agreementSkuId) {
        this.agreementSkuId = agreementSkuId;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuDetail() {
        return skuDetail;
    }

    public void setSkuDetail(String skuDetail) {
        this.skuDetail = skuDetail;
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
}
