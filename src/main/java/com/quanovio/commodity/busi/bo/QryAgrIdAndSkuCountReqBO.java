/*
 * Bundles the filter values for a per-agreement count query: a String acceptor id, a supplier id
 * and two Byte codes.
 */
package com.quanovio.commodity.busi.bo;

import java.io.Serializable;

/**
 * 按审批人查询待审批任务的协议ID及商品数入参
 */
public class QryAgrIdAndSkuCountReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String acceptId;

    private Long supplierId;

    /**
     * agrLocation and taskStatus are boxed Byte codes with no constants here, so null is allowed,
     * and the accepted values are fixed by the query that reads them.
     */
    private Byte agrLocation;

    private Byte taskStatus;

    public String getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Byte getAgrLocation() {
        return agrLocation;
    }

    public void setAgrLocation(Byte agrLocation) {
        this.agrLocation = agrLocation;
    }

    public Byte getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Byte taskStatus) {
        this.taskStatus = taskStatus;
    }
}
