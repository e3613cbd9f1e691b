/*
 * Returns one change's explanation: its id, its owning agreement, its code, the free text and the
 * attached files. Unlike the list response types, it declares no toString and is not Serializable.
 */
package com.gd.commodity.busi.bo.agreement;

import com.elreno.commodity.busi.bo.AgrAttach;

import java.util.List;

public class BusiQryAgrExplainRspBO {

    private Long changeId;
    private Long agreementId;
    private String changeCode;
    private String changeExplain;
    /**
     * Holds the caller's list reference exactly as given, so the setter and getter share one list
     * and a later change to it is seen on both sides. It may also be null.
     */
    private List<AgrAttach> agrAttachs;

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

    public String getChangeCode() {
        return changeCode;
    }

    public void setChangeCode(String changeCode) {
        this.changeCode = changeCode;
    }

    public String getChangeExplain() {
        return changeExplain;
    }

    public void setChangeExplain(String changeExplain) {
        this.changeExplain = changeExplain;
    }

    public List<AgrAttach> getAgrAttachs() {
        return agrAttachs;
    }

    public void setAgrAttachs(List<AgrAttach> agrAttachs) {
        this.agrAttachs = agrAttachs;
    }
}
