/*
 * Holds one result row pairing an agreement id with an Integer count; SkuChangeApprTaskMapper
 * returns a list of these rows.
 */
package com.quanovio.commodity.busi.bo;

import java.io.Serializable;

/**
 * 协议ID及其待审批商品数
 */
public class QryAgrIdAndSkuCountRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agreementId;

    /**
     * Integer rather than int, so a row can carry null instead of 0.
     */
    private Integer skuCount;

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Integer getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(Integer skuCount) {
        this.skuCount = skuCount;
    }
}
