/*
 * Request to QryAgrInfoService that names an agreement by agrId together with a supplierId;
 * toString prints both, e.g. QryAgrInfoReqBO{agrId=5, supplierId=null}.
 */
package com.elreno.commodity.busi.bo;

public class QryAgrInfoReqBO {

    private Long agrId;
    private Long supplierId;

    public Long getAgrId() {
        return agrId;
    }

    public void setAgrId(Long agrId) {
        this.agrId = agrId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public String toString() {
        return "QryAgrInfoReqBO{agrId=" + agrId + ", supplierId=" + supplierId + "}";
    }
}
