/*
 * Carries one agreement's detail together with its attachment and scope lists as a response bean
 * built on RspBaseBO. Each field is filled through its own setter and returned unchanged by its
 * getter; no field depends on another and there is no toString override.
 */
package com.elreno.commodity.busi.bo.agreement;

import com.elreno.commodity.busi.bo.AgrAttach;
import com.elreno.commodity.busi.vo.agreement.AgreementScopeVO;
import com.quanovio.plugin.base.bo.RspBaseBO;

import java.util.Date;
import java.util.List;

public class QryAgrDetailRspBO extends RspBaseBO {

    /**
     * Long wrapper, null until set.
     */
    private Long agreementId;
    private Long supplierId;
    private String plaAgreementCode;
    private String agreementName;
    /**
     * agreementType is a Byte while agreementStatus is an Integer, so copying between them needs
     * an explicit conversion.
     */
    private Byte agreementType;
    private Integer agreementStatus;
    private String vendorName;
    private String producerName;
    /**
     * The three Date fields are mutable objects returned as stored; changing a returned Date
     * changes this response.
     */
    private Date signTime;
    /**
     * No order is checked between effDate and expDate, so an expDate earlier than effDate is
     * stored as given.
     */
    private Date effDate;
    private Date expDate;
    /**
     * Integer wrapper set independently of agreementScopeVOs; a scopeType with an empty list is
     * accepted.
     */
    private Integer scopeType;
    /**
     * agrAttachs and agrOtherAttachs share the element type AgrAttach, so only the field chosen
     * keeps the two groups apart.
     */
    private List<AgrAttach> agrAttachs;
    private List<AgrAttach> agrOtherAttachs;
    private List<AgreementScopeVO> agreementScopeVOs;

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

    public Integer getAgreementStatus() {
        return agreementStatus;
    }

    public void setAgreementStatus(Integer agreementStatus) {
        this.agreementStatus = agreementStatus;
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

    public Integer getScopeType() {
        return scopeType;
    }

    public void setScopeType(Integer scopeType) {
        this.scopeType = scopeType;
    }

    public List<AgrAttach> getAgrAttachs() {
        return agrAttachs;
    }

    /**
     * Keeps the caller's list object, not a copy, so later changes to it show through the getter.
     */
    public void setAgrAttachs(List<AgrAttach> agrAttachs) {
        this.agrAttachs = agrAttachs;
    }

    public List<AgrAttach> getAgrOtherAttachs() {
        return agrOtherAttachs;
    }

    public void setAgrOtherAttachs(List<AgrAttach> agrOtherAttachs) {
        this.agrOtherAttachs = agrOtherAttachs;
    }

    public List<AgreementScopeVO> getAgreementScopeVOs() {
        return agreementScopeVOs;
    }

    public void setAgreementScopeVOs(List<AgreementScopeVO> agreementScopeVOs) {
        this.agreementScopeVOs = agreementScopeVOs;
    }
}
