/*
 * Holds one row of the on-sale list: SKU identity and status, brand, material, measure, model and
 * spec, two prices, and the agreement the SKU comes from. It also holds producer and vendor
 * contact details, a unit account and a vendor department, each of the last two as an id and a
 * name. All fields are nullable references with plain getters and setters and no logic, so each
 * value is exactly what the code filling the row put there.
 */
package com.quanovio.commodity.busi.distribute.web.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 在售商品清单列表出参（价格单位：元）
 */
public class QrySaleAgrSkusRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * skuId and agreementSkuId further down are separate Long fields, so a row can carry both ids
     * and they need not match.
     */
    private Long skuId;

    private String skuName;

    private Long supplierId;

    private String brandName;

    private Long materialId;

    private String measureName;

    /**
     * skuStatus is an Integer while skuLocation is a Byte. Both are codes with no constants here,
     * so a change to either type must follow whatever the query maps into them.
     */
    private Integer skuStatus;

    private Byte skuLocation;

    private String model;

    private String spec;

    /**
     * salePrice and agreementPrice are both BigDecimal in the unit given in the class comment. No
     * rounding or scale is applied here, and nothing keeps one price above or below the other.
     */
    private BigDecimal salePrice;

    private BigDecimal agreementPrice;

    private Long agreementId;

    private Long agreementSkuId;

    /**
     * plaAgreementCode is kept as a String next to the Long agreementId, and agreementType is a
     * Byte code with no constants here.
     */
    private String plaAgreementCode;

    private String agreementName;

    private Byte agreementType;

    /**
     * producerName and the three contact Strings that follow are free text; because phone numbers
     * are Strings, leading zeros and separators survive unchanged.
     */
    private String producerName;

    private String telephone;

    private String vendorContact;

    private String vendorPhone;

    /**
     * The unit account and the vendor department each come as an id and a name, and nothing here
     * checks that a name matches its id.
     */
    private Long unitAccountId;

    private String unitAccountName;

    private Long vendorDepartmentId;

    private String vendorDepartmentName;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public Integer getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(Integer skuStatus) {
        this.skuStatus = skuStatus;
    }

    public Byte getSkuLocation() {
        return skuLocation;
    }

    public void setSkuLocation(Byte skuLocation) {
        this.skuLocation = skuLocation;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getAgreementPrice() {
        return agreementPrice;
    }

    public void setAgreementPrice(BigDecimal agreementPrice) {
        this.agreementPrice = agreementPrice;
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

    public String getPlaAgreementCode() {
        return plaAgreementCode;
    }

    public void setPlaAgreementCode(String plaAgreementCode) {
        this.plaAgreementCode = plaAgreementCode;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Byte getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(Byte agreementType) {
        this.agreementType = agreementType;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getVendorContact() {
        return vendorContact;
    }

    public void setVendorContact(String vendorContact) {
        this.vendorContact = vendorContact;
    }

    public String getVendorPhone() {
        return vendorPhone;
    }

    public void setVendorPhone(String vendorPhone) {
        this.vendorPhone = vendorPhone;
    }

    public Long getUnitAccountId() {
        return unitAccountId;
    }

    public void setUnitAccountId(Long unitAccountId) {
        this.unitAccountId = unitAccountId;
    }

    public String getUnitAccountName() {
        return unitAccountName;
    }

    public void setUnitAccountName(String unitAccountName) {
        this.unitAccountName = unitAccountName;
    }

    public Long getVendorDepartmentId() {
        return vendorDepartmentId;
    }

    public void setVendorDepartmentId(Long vendorDepartmentId) {
        this.vendorDepartmentId = vendorDepartmentId;
    }

    public String getVendorDepartmentName() {
        return vendorDepartmentName;
    }

    public void setVendorDepartmentName(String vendorDepartmentName) {
        this.vendorDepartmentName = vendorDepartmentName;
    }
}
