/*
 * Holds the agreementId and supplierId for one lookup by agreement id; both are nullable Longs set
 * without checks, and toString prints them both.
 */
package com.elreno.commodity.busi.bo.agreement;

public class QryAgrInfoByAgrIdReqBO {

    private Long agreementId;
    private Long supplierId;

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

    @Override
    public String toString() {
        return "QryAgrInfoByAgrIdReqBO{agreementId=" + agreementId + ", supplierId=" + supplierId + "}";
    }
}
