/*
 * Describes one change-application row in the manager's list: the change's id, code, type and
 * state, plus the agreement it belongs to, with its codes, name, matter name, status, vendor name,
 * variety, location, vendor department and unit account. Unlike the other row types, it has no
 * sign time, vendor id, producer name, agreementType or isDispatch, and it imports no Date.
 */
package com.gd.commodity.busi.bo.agreement;

import java.io.Serializable;

/**
 * 获取变更申请协议列表（配送经理）出参
 */
public class QryChangeApplyAgrListByManagerRspBO implements Serializable {

    /**
     * Fixed at 1L, so the serialized version id does not change when fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * changeId, agreementId and supplierId are boxed Long, so any of them may be null, and each is
     * set on its own.
     */
    private Long changeId;

    private Long agreementId;

    private Long supplierId;

    private String changeCode;

    /**
     * changeType and state are boxed Integer, so a row that omits them holds null, and unboxing
     * them into int throws NullPointerException.
     */
    private Integer changeType;

    private Integer state;

    /**
     * The two agreement codes and the agreement name are independent strings, and setting one
     * leaves the others unchanged.
     */
    private String plaAgreementCode;

    private String entAgreementCode;

    private String agreementName;

    private String matterName;

    /**
     * agreementStatus and agreementVariety are Integer rather than Byte, so these codes are not
     * limited to -128 to 127, and each is null when unset.
     */
    private Integer agreementStatus;

    /**
     * Only the vendor name is carried here, with no vendor id beside it.
     */
    private String vendorName;

    private Integer agreementVariety;

    /**
     * Byte, so it is null when unset and holds only -128 to 127.
     */
    private Byte agrLocation;

    /**
     * The vendor department and the unit account each come as an id plus a name, filled
     * separately, so one half can be null while the other is set.
     */
    private Long vendorDepartmentId;

    private String vendorDepartmentName;

    private Long unitAccountId;

    private String unitAccountName;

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

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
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

    public Integer getAgreementVariety() {
        return agreementVariety;
    }

    public void setAgreementVariety(Integer agreementVariety) {
        this.agreementVariety = agreementVariety;
    }

    public Byte getAgrLocation() {
        return agrLocation;
    }

    public void setAgrLocation(Byte agrLocation) {
        this.agrLocation = agrLocation;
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
}
