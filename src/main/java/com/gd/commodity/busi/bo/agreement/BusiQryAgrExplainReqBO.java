/*
 * Identifies which change explanation to fetch, using a change id and a supplier id, both nullable
 * Long values.
 */
package com.gd.commodity.busi.bo.agreement;

public class BusiQryAgrExplainReqBO {

    private Long changeId;
    private Long supplierId;

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public String toString() {
        // Prints both ids for logging, and an id that was never set shows as null.
        return "BusiQryAgrExplainReqBO{changeId=" + changeId + ", supplierId=" + supplierId + "}";
    }
}
