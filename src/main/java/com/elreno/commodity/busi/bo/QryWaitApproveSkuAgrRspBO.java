/*
 * Carries one result row as a Serializable bean: every field is set and read independently, with
 * no checks, derived values or toString override, so logging shows only Object's default class
 * name and hash.
 */
package com.elreno.commodity.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 查询待审批商品协议列表出参
 */
public class QryWaitApproveSkuAgrRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Long wrapper, null until set.
     */
    private Long agreementId;

    /**
     * supplierId and vendorId are separate fields; nothing here ties one to the other, so each
     * must be filled on its own.
     */
    private Long supplierId;

    /**
     * Both code fields are free Strings, stored as passed.
     */
    private String plaAgreementCode;

    private String entAgreementCode;

    private String agreementName;

    /**
     * agreementType, isDispatch and agrLocation are Byte wrappers: null or any value from -128 to
     * 127 is accepted without a check.
     */
    private Byte agreementType;

    private Byte isDispatch;

    /**
     * The getter returns the stored mutable Date, so changing the returned object changes this
     * row.
     */
    private Date signTime;

    private Long vendorId;

    /**
     * vendorName is a separate String and is not derived from vendorId.
     */
    private String vendorName;

    private String producerName;

    private Byte agrLocation;

    /**
     * Id and name pairs for unit account and vendor department are stored apart; setting an id
     * never fills in its name.
     */
    private Long unitAccountId;

    private String unitAccountName;

    private Long vendorDepartmentId;

    private String vendorDepartmentName;

    /**
     * Integer wrapper, so null (not set) differs from 0; callers summing counts must handle null
     * before unboxing, or a NullPointerException is thrown.
     */
    private Integer waitApproveSkuCnt;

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

    public Byte getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(Byte agreementType) {
        this.agreementType = agreementType;
    }

    public Byte getIsDispatch() {
        return isDispatch;
    }

    public void setIsDispatch(Byte isDispatch) {
        this.isDispatch = isDispatch;
    }

    public Date getSignTime() {
        return signTime;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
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

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public Byte getAgrLocation() {
        return agrLocation;
    }

    public void setAgrLocation(Byte agrLocation) {
        this.agrLocation = agrLocation;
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

    public Integer getWaitApproveSkuCnt() {
        return waitApproveSkuCnt;
    }

    /**
     * Stores the value as given; negative counts are not rejected here.
     */
    public void setWaitApproveSkuCnt(Integer waitApproveSkuCnt) {
        this.waitApproveSkuCnt = waitApproveSkuCnt;
    }
}
