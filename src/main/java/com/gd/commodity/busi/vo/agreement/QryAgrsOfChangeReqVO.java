/*
 * Carries three identifiers in one serializable request object: an agreement, a change and an
 * approval record.
 */
package com.gd.commodity.busi.vo.agreement;

import java.io.Serializable;

/**
 * 审批人的协议变更及其审批记录
 */
public class QryAgrsOfChangeReqVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All three ids are boxed Long, so each may be null when the caller leaves it unset, and
     * nothing here checks that they belong together.
     */
    private Long agreementId;

    private Long changeId;

    private Long approveRecordId;

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getApproveRecordId() {
        return approveRecordId;
    }

    public void setApproveRecordId(Long approveRecordId) {
        this.approveRecordId = approveRecordId;
    }
}
