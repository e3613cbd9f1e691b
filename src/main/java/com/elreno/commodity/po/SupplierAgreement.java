/*
 * Describes one supplier agreement in full: identity and codes, source, type, status and scope,
 * price adjustment settings, sign and validity dates, payment clause shares, producer, vendor and
 * accounting unit details, tax and service rates, and two lists of department ids. Every field is
 * read and written through plain getters and setters that store and return the same object, so
 * lists and dates are shared with the caller. toString prints only a subset of the fields, for
 * logging.
 */
package com.elreno.commodity.po;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Not Serializable, unlike SkuPrice and SkuSpec, and has no equals or hashCode, so two instances
 * are equal only if they are the same object.
 */
public class SupplierAgreement {

    /**
     * Boxed Long, so an agreement that has not been saved yet can carry null here; toString then
     * prints agreementId=null.
     */
    private Long agreementId;
    private Long supplierId;
    private String supplierName;
    /**
     * Two separate code strings are kept, plaAgreementCode and entAgreementCode, and only
     * plaAgreementCode appears in toString.
     */
    private String plaAgreementCode;
    private String entAgreementCode;
    private String agreementName;
    /**
     * agreementSrc, agreementType, isDispatch and agrLocation are Byte, so each holds -128 to 127,
     * while agreementStatus, agreementVariety and scopeType beside them are Integer; keep these
     * types when mapping to and from storage.
     */
    private Byte agreementSrc;
    private Byte agreementType;
    private Integer agreementStatus;
    private Integer agreementVariety;
    private Byte isDispatch;
    private Byte agrLocation;
    private Integer scopeType;
    /**
     * Six fields, adjustPrice through adjustPriceFormulaValue, concern price adjustment. Nothing
     * here evaluates the formula or checks that these fields agree, so, for example,
     * isAdjustPriceFormula and adjustPriceFormulaId can be set independently.
     */
    private Integer adjustPrice;
    private String adjustPriceFormula;
    private Integer isAdjustPriceFormula;
    private Long adjustPriceFormulaId;
    private String adjustPriceFormulaName;
    /**
     * The formula value is a String, not a number, so any parsing happens in the code that uses
     * it.
     */
    private String adjustPriceFormulaValue;
    /**
     * isAddPrice and isModifyBuyPrice are Integer flags whose allowed values are not defined in
     * this class.
     */
    private Integer isAddPrice;
    private Integer isModifyBuyPrice;
    /**
     * There are four Date fields (signTime, effDate, expDate, produceTime). Nothing here checks
     * that effDate comes before expDate, and each getter returns the stored mutable Date.
     */
    private Date signTime;
    private Date effDate;
    private Date expDate;
    private Date produceTime;
    /**
     * matterName and materialNameSum are independent strings; materialNameSum is not computed from
     * anything in this class.
     */
    private String matterName;
    private String materialNameSum;
    /**
     * The payClause text is separate from the twelve Integer fields below, and neither is derived
     * from the other.
     */
    private String payClause;
    /**
     * Six pairs of Integer fields follow, one pair per prefix (pre, pro, mat, ver, pil, qua), each
     * with an Ent and a Sup member. Nothing here checks their range or their sum.
     */
    private Integer prePayEnt;
    private Integer prePaySup;
    private Integer proPayEnt;
    private Integer proPaySup;
    private Integer matPayEnt;
    private Integer matPaySup;
    private Integer verPayEnt;
    private Integer verPaySup;
    private Integer pilPayEnt;
    private Integer pilPaySup;
    private Integer quaPayEnt;
    private Integer quaPaySup;
    /**
     * Producer, vendor, vendor department and unit account each carry an id and a name. Names are
     * not looked up from ids here, so the two can disagree if only one is set.
     */
    private Long producerId;
    private String producerName;
    private Long vendorId;
    private String vendorName;
    private String vendorContact;
    /**
     * Plain String with no format check.
     */
    private String vendorPhone;
    /**
     * A single vendor department id, kept next to the vendorDepartmentIds list. Both appear in
     * toString, and neither is filled from the other.
     */
    private Long vendorDepartmentId;
    private String vendorDepartmentName;
    private Long unitAccountId;
    private String unitAccountName;
    /**
     * Integer with no unit defined in this class; SupplierAgreementSku carries its own
     * supplyCycle.
     */
    private Integer supplyCycle;
    /**
     * BigDecimal keeps rates exact. Compare values with compareTo, since equals also compares
     * scale and treats 0.1 and 0.10 as different.
     */
    private BigDecimal taxRate;
    private BigDecimal serviceRate;
    private String warantty;
    /**
     * Currency is a String here, whereas SkuPrice uses an Integer currencyType; converting between
     * the two is left to callers.
     */
    private String currency;
    private String remark;
    private String planCode;
    /**
     * The setter stores the given list itself, not a copy, and the getter returns it, so changes
     * made through either reference show in this object; null is kept as null.
     */
    private List<Long> deptIds;
    /**
     * Shared the same way as deptIds; toString prints it with the list's own toString, or as null
     * if unset.
     */
    private List<Long> vendorDepartmentIds;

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

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPlaAgreementCode() {
        return plaAgreementCode;
    }

    public void setPlaAgreementCode(String plaAgreementCode) {
        this.plaAgreementCode = plaAgreementCode;
    }

    public String getEntAgreementCode() {
        return entAgreementCode;
    }

    public void setEntAgreementCode(String entAgreementCode) {
        this.entAgreementCode = entAgreementCode;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Byte getAgreementSrc() {
        return agreementSrc;
    }

    public void setAgreementSrc(Byte agreementSrc) {
        this.agreementSrc = agreementSrc;
    }

    public Byte getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(Byte agreementType) {
        this.agreementType = agreementType;
    }

    public Integer getAgreementStatus() {
        return agreementStatus;
    }

    public void setAgreementStatus(Integer agreementStatus) {
        this.agreementStatus = agreementStatus;
    }

    public Integer getAgreementVariety() {
        return agreementVariety;
    }

    public void setAgreementVariety(Integer agreementVariety) {
        this.agreementVariety = agreementVariety;
    }

    public Byte getIsDispatch() {
        return isDispatch;
    }

    public void setIsDispatch(Byte isDispatch) {
        this.isDispatch = isDispatch;
    }

    public Byte getAgrLocation() {
        return agrLocation;
    }

    public void setAgrLocation(Byte agrLocation) {
        this.agrLocation = agrLocation;
    }

    public Integer getScopeType() {
        return scopeType;
    }

    public void setScopeType(Integer scopeType) {
        this.scopeType = scopeType;
    }

    public Integer getAdjustPrice() {
        return adjustPrice;
    }

    public void setAdjustPrice(Integer adjustPrice) {
        this.adjustPrice = adjustPrice;
    }

    public String getAdjustPriceFormula() {
        return adjustPriceFormula;
    }

    public void setAdjustPriceFormula(String adjustPriceFormula) {
        this.adjustPriceFormula = adjustPriceFormula;
    }

    public Integer getIsAdjustPriceFormula() {
        return isAdjustPriceFormula;
    }

    public void setIsAdjustPriceFormula(Integer isAdjustPriceFormula) {
        this.isAdjustPriceFormula = isAdjustPriceFormula;
    }

    public Long getAdjustPriceFormulaId() {
        return adjustPriceFormulaId;
    }

    public void setAdjustPriceFormulaId(Long adjustPriceFormulaId) {
        this.adjustPriceFormulaId = adjustPriceFormulaId;
    }

    public String getAdjustPriceFormulaName() {
        return adjustPriceFormulaName;
    }

    public void setAdjustPriceFormulaName(String adjustPriceFormulaName) {
        this.adjustPriceFormulaName = adjustPriceFormulaName;
    }

    public String getAdjustPriceFormulaValue() {
        return adjustPriceFormulaValue;
    }

    public void setAdjustPriceFormulaValue(String adjustPriceFormulaValue) {
        this.adjustPriceFormulaValue = adjustPriceFormulaValue;
    }

    public Integer getIsAddPrice() {
        return isAddPrice;
    }

    public void setIsAddPrice(Integer isAddPrice) {
        this.isAddPrice = isAddPrice;
    }

    public Integer getIsModifyBuyPrice() {
        return isModifyBuyPrice;
    }

    public void setIsModifyBuyPrice(Integer isModifyBuyPrice) {
        this.isModifyBuyPrice = isModifyBuyPrice;
    }

    public Date getSignTime() {
        return signTime;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public Date getEffDate() {
        return effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public Date getProduceTime() {
        return produceTime;
    }

    public void setProduceTime(Date produceTime) {
        this.produceTime = produceTime;
    }

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getMaterialNameSum() {
        return materialNameSum;
    }

    public void setMaterialNameSum(String materialNameSum) {
        this.materialNameSum = materialNameSum;
    }

    public String getPayClause() {
        return payClause;
    }

    public void setPayClause(String payClause) {
        this.payClause = payClause;
    }

    public Integer getPrePayEnt() {
        return prePayEnt;
    }

    public void setPrePayEnt(Integer prePayEnt) {
        this.prePayEnt = prePayEnt;
    }

    public Integer getPrePaySup() {
        return prePaySup;
    }

    public void setPrePaySup(Integer prePaySup) {
        this.prePaySup = prePaySup;
    }

    public Integer getProPayEnt() {
        return proPayEnt;
    }

    public void setProPayEnt(Integer proPayEnt) {
        this.proPayEnt = proPayEnt;
    }

    public Integer getProPaySup() {
        return proPaySup;
    }

    public void setProPaySup(Integer proPaySup) {
        this.proPaySup = proPaySup;
    }

    public Integer getMatPayEnt() {
        return matPayEnt;
    }

    public void setMatPayEnt(Integer matPayEnt) {
        this.matPayEnt = matPayEnt;
    }

    public Integer getMatPaySup() {
        return matPaySup;
    }

    public void setMatPaySup(Integer matPaySup) {
        this.matPaySup = matPaySup;
    }

    public Integer getVerPayEnt() {
        return verPayEnt;
    }

    public void setVerPayEnt(Integer verPayEnt) {
        this.verPayEnt = verPayEnt;
    }

    public Integer getVerPaySup() {
        return verPaySup;
    }

    public void setVerPaySup(Integer verPaySup) {
        this.verPaySup = verPaySup;
    }

    public Integer getPilPayEnt() {
        return pilPayEnt;
    }

    public void setPilPayEnt(Integer pilPayEnt) {
        this.pilPayEnt = pilPayEnt;
    }

    public Integer getPilPaySup() {
        return pilPaySup;
    }

    public void setPilPaySup(Integer pilPaySup) {
        this.pilPaySup = pilPaySup;
    }

    public Integer getQuaPayEnt() {
        return quaPayEnt;
    }

    public void setQuaPayEnt(Integer quaPayEnt) {
        this.quaPayEnt = quaPayEnt;
    }

    public Integer getQuaPaySup() {
        return quaPaySup;
    }

    public void setQuaPaySup(Integer quaPaySup) {
        this.quaPaySup = quaPaySup;
    }

    public Long getProducerId() {
        return producerId;
    }

    public void setProducerId(Long producerId) {
        this.producerId = producerId;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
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

    public Integer getSupplyCycle() {
        return supplyCycle;
    }

    public void setSupplyCycle(Integer supplyCycle) {
        this.supplyCycle = supplyCycle;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(BigDecimal serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getWarantty() {
        return warantty;
    }

    public void setWarantty(String warantty) {
        this.warantty = warantty;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public List<Long> getDeptIds() {
        return deptIds;
    }

    /**
     * Accepts null and empty lists alike and stores them as given.
     */
    public void setDeptIds(List<Long> deptIds) {
        this.deptIds = deptIds;
    }

    /**
     * Returns the stored reference, which is null until setVendorDepartmentIds is called with a
     * list.
     */
    public List<Long> getVendorDepartmentIds() {
        return vendorDepartmentIds;
    }

    public void setVendorDepartmentIds(List<Long> vendorDepartmentIds) {
        this.vendorDepartmentIds = vendorDepartmentIds;
    }

    /**
     * Builds the text by string concatenation, so null fields print as null. For example, an
     * agreement with id 5, supplier 7 and name X starts SupplierAgreement{agreementId=5,
     * supplierId=7, agreementName=X. Fields not named here, such as vendorPhone and the rates,
     * never appear, so a field must be added to this string to show up in logs.
     */
    @Override
    public String toString() {
        return "SupplierAgreement{agreementId=" + agreementId + ", supplierId=" + supplierId + ", agreementName=" + agreementName
                + ", plaAgreementCode=" + plaAgreementCode + ", agreementType=" + agreementType + ", agrLocation=" + agrLocation
                + ", vendorDepartmentId=" + vendorDepartmentId + ", vendorDepartmentIds=" + vendorDepartmentIds + ", unitAccountId=" + unitAccountId + "}";
    }
}
