/*
 * Describes one failed agreement SKU in a batch result: its id, a material id, the agreement and
 * supplier ids, and a failure text.
 */
package com.quanovio.commodity.busi.vo;

import java.io.Serializable;

public class FailAgrSkuIdsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agreementSkuId;

    /**
     * materialId is a String here, while AgrDetailBO and FailMaterialBO hold it as a Long, so
     * moving a value between them needs a conversion.
     */
    private String materialId;

    private Long agreementId;

    private Long supplierId;

    private String failDesc;

    public Long getAgreementSkuId() {
        return agreementSkuId;
    }

    public void setAgreementSkuId(Long agreementSkuId) {
        this.agreementSkuId = agreementSkuId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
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

    public String getFailDesc() {
        return failDesc;
    }

    public void setFailDesc(String failDesc) {
        this.failDesc = failDesc;
    }
}
