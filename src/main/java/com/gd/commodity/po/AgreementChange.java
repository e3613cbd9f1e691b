/*
 * Holds one agreement change as a plain mutable record: its own id, the agreement and supplier it
 * refers to, a code, a type, a state and an explanation text.
 */
package com.gd.commodity.po;

public class AgreementChange {

    /**
     * Unlike the request and view objects beside it, this class is not Serializable and has no
     * serialVersionUID.
     */
    private Long changeId;
    private Long agreementId;
    private Long supplierId;
    private String changeCode;
    /**
     * changeType and state are bare Integer codes, and no constants or checks here limit their
     * values, so any value, or null, can be stored.
     */
    private Integer changeType;
    private Integer state;
    private String changeExplain;

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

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

    public String getChangeCode() {
        return changeCode;
    }

    public void setChangeCode(String changeCode) {
        this.changeCode = changeCode;
    }

    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getChangeExplain() {
        return changeExplain;
    }

    public void setChangeExplain(String changeExplain) {
        this.changeExplain = changeExplain;
    }
}
