/*
 * Carries the user, agreement source, a review-state type and paging for the change-review list.
 */
package com.gd.commodity.busi.bo.agreement;

import java.io.Serializable;

/**
 * 协议变更审核列表入参：type 0 待审核，其他 已审核
 */
public class QryAgrsOfChangeReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Byte agreementSrc;

    /**
     * Boxed, so a request that omits it carries null, which is neither 0 nor any other number.
     */
    private Integer type;

    /**
     * Primitive ints, so paging that is never set is 0 and 0.
     */
    private int pageNo;

    private int pageSize;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getAgreementSrc() {
        return agreementSrc;
    }

    public void setAgreementSrc(Byte agreementSrc) {
        this.agreementSrc = agreementSrc;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Prints all five fields for logging, and a type that was never set shows as null.
        return "QryAgrsOfChangeReqBO{userId=" + userId + ", agreementSrc=" + agreementSrc + ", type=" + type + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
