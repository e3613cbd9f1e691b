/*
 * Describes one item line of a supplier agreement: material id, type, brand and measure ids with
 * their names, supply cycle, buy and sale prices, and model, figure, spec and texture text.
 * Accessors have no checks, and there is no agreementId field, so the link to the agreement is
 * kept outside this class.
 */
package com.elreno.commodity.po;

/**
 * 协议明细（协议商品）
 */
public class SupplierAgreementSku {

    private Long agreementSkuId;
    /**
     * materialId is a String, while the other ids here are Long.
     */
    private String materialId;
    private Long commodityTypeId;
    /**
     * Brand and measure each keep an id and a name side by side; neither is looked up from the
     * other here.
     */
    private Long brandId;
    private String brandName;
    private Long measureId;
    private String measureName;
    private Integer supplyCycle;
    /**
     * These prices are Long, with no unit stated in this class. SkuPrice states fen for its
     * amounts, so check the unit before copying between the two.
     */
    private Long buyPrice;
    private Long salePrice;
    /**
     * model, figure, spec and texture are free text, unlike the structured property rows of
     * SkuSpec.
     */
    private String model;
    private String figure;
    private String spec;
    private String texture;

    public Long getAgreementSkuId() {
        return agreementSkuId;
    }

    public void setAgreementSkuId(Long agreementSkuId) {
        this.agreementSkuId = agreementSkuId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public Long getCommodityTypeId() {
        return commodityTypeId;
    }

    public void setCommodityTypeId(Long commodityTypeId) {
        this.commodityTypeId = commodityTypeId;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getMeasureId() {
        return measureId;
    }

    public void setMeasureId(Long measureId) {
        this.measureId = measureId;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public Integer getSupplyCycle() {
        return supplyCycle;
    }

    public void setSupplyCycle(Integer supplyCycle) {
        this.supplyCycle = supplyCycle;
    }

    public Long getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(Long buyPrice) {
        this.buyPrice = buyPrice;
    }

    public Long getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Long salePrice) {
        this.salePrice = salePrice;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }
}
