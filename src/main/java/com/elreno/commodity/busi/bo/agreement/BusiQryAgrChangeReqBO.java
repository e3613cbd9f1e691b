/*
 * Holds three nullable Long keys for one agreement change query; setters store them unchecked and
 * toString prints all three.
 */
package com.elreno.commodity.busi.bo.agreement;

public class BusiQryAgrChangeReqBO {

    private Long changeId;
    /**
     * Accessed only as getAggrId and setAggrId, so property-name mapping must use this exact name.
     */
    private Long aggrId;
    private Long supplierId;

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getAggrId() {
        return aggrId;
    }

    public void setAggrId(Long aggrId) {
        this.aggrId = aggrId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public String toString() {
        return "BusiQryAgrChangeReqBO{changeId=" + changeId + ", aggrId=" + aggrId + ", supplierId=" + supplierId + "}";
    }
}
