/*
 * Carries the user, agreement source, an operation time window and paging for the manager's
 * change-application list.
 */
package com.gd.commodity.busi.bo.agreement;

import java.io.Serializable;
import java.util.Date;

/**
 * 获取变更申请协议列表（配送经理）入参
 */
public class QryChangeApplyAgrListByManagerReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Byte agreementSrc;

    /**
     * Both window bounds are optional Date values. This class does not check that the start comes
     * before the end, and the getters return the same objects the setters received.
     */
    private Date operateStartTime;

    private Date operateEndTime;

    /**
     * Primitive ints, so paging that is never set arrives as pageNo 0 and pageSize 0.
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

    public Date getOperateStartTime() {
        return operateStartTime;
    }

    public void setOperateStartTime(Date operateStartTime) {
        this.operateStartTime = operateStartTime;
    }

    public Date getOperateEndTime() {
        return operateEndTime;
    }

    public void setOperateEndTime(Date operateEndTime) {
        this.operateEndTime = operateEndTime;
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
        // Dates print through Date.toString in the JVM's default time zone, and a bound that is
        // never set prints as null.
        return "QryChangeApplyAgrListByManagerReqBO{userId=" + userId + ", agreementSrc=" + agreementSrc + ", operateStartTime=" + operateStartTime + ", operateEndTime=" + operateEndTime + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
