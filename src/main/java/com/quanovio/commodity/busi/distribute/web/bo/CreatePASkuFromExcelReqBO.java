/*
 * Carries one import request: agreement, supplier and user ids, a list of agreement SKU ids and a
 * list of detail rows.
 */
package com.quanovio.commodity.busi.distribute.web.bo;

import java.io.Serializable;
import java.util.List;

public class CreatePASkuFromExcelReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agreementId;

    private Long supplierId;

    private Long userId;

    private List<Long> agreementSkuIds;

    /**
     * The id list and the detail list are separate fields and may differ in length, since no
     * pairing between them is enforced here.
     */
    private List<AgrDetailBO> agrDetails;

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<Long> getAgreementSkuIds() {
        return agreementSkuIds;
    }

    public void setAgreementSkuIds(List<Long> agreementSkuIds) {
        this.agreementSkuIds = agreementSkuIds;
    }

    public List<AgrDetailBO> getAgrDetails() {
        return agrDetails;
    }

    public void setAgrDetails(List<AgrDetailBO> agrDetails) {
        this.agrDetails = agrDetails;
    }

    /**
     * Prints the detail list by size only. For example, three rows print agrDetails=3 and a null
     * list prints agrDetails=null, so row contents never appear in the string.
     */
    @Override
    public String toString() {
        return "CreatePASkuFromExcelReqBO{agreementId=" + agreementId + ", supplierId=" + supplierId + ", userId=" + userId + ", agreementSkuIds=" + agreementSkuIds + ", agrDetails=" + (agrDetails == null ? null : agrDetails.size()) + "}";
    }
}
