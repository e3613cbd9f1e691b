/*
 * Carries the filters and paging for listing agreements that have edit records. It has text
 * filters for name, the two codes, vendor and producer; code filters for type, dispatch and
 * location; and id filters for vendor department and unit account. It also holds a sign-time range
 * and the requesting user. Wrapper-typed filters are null when unset, the two paging fields are
 * primitives, and toString renders every field for logging.
 */
package com.elreno.commodity.busi.bo.supply;

import java.io.Serializable;
import java.util.Date;

/**
 * 查询有编辑记录协议列表入参
 */
public class QrySkuInfoChangeAgrListReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String agreementName;

    private String plaAgreementCode;

    private String entAgreementCode;

    private String vendorName;

    private String producerName;

    /**
     * Integer, whereas the result rows in QrySkuInfoChangeAgrListRspBO hold agreementType and
     * isDispatch as Byte.
     */
    private Integer agreementType;

    private Integer isDispatch;

    private Byte agrLocation;

    private Long vendorDepartmentId;

    private Long unitAccountId;

    /**
     * signStartTime and signEndTime are independent and nullable, and nothing here checks that the
     * start is not after the end.
     */
    private Date signStartTime;

    private Date signEndTime;

    /**
     * Primitive int, so an unset page number reads as 0 and cannot be told apart from an explicit
     * 0, unlike the null of the wrapper fields.
     */
    private int pageNo;

    /**
     * Also defaults to 0 when never set: a request that sets only pageNo = 2 still reports
     * pageSize = 0.
     */
    private int pageSize;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getPlaAgreementCode() {
        return plaAgreementCode;
    }

    public void setPlaAgreementCode(String plaAgreementCode) {
        this.plaAgreementCode = plaAgreementCode;
    }

    public String getEntAgreementCode() {
        return entAgreementCode;
    }

    public void setEntAgreementCode(String entAgreementCode) {
        this.entAgreementCode = entAgreementCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public Integer getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(Integer agreementType) {
        this.agreementType = agreementType;
    }

    public Integer getIsDispatch() {
        return isDispatch;
    }

    public void setIsDispatch(Integer isDispatch) {
        this.isDispatch = isDispatch;
    }

    public Byte getAgrLocation() {
        return agrLocation;
    }

    public void setAgrLocation(Byte agrLocation) {
        this.agrLocation = agrLocation;
    }

    public Long getVendorDepartmentId() {
        return vendorDepartmentId;
    }

    public void setVendorDepartmentId(Long vendorDepartmentId) {
        this.vendorDepartmentId = vendorDepartmentId;
    }

    public Long getUnitAccountId() {
        return unitAccountId;
    }

    public void setUnitAccountId(Long unitAccountId) {
        this.unitAccountId = unitAccountId;
    }

    public Date getSignStartTime() {
        return signStartTime;
    }

    public void setSignStartTime(Date signStartTime) {
        this.signStartTime = signStartTime;
    }

    public Date getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(Date signEndTime) {
        this.signEndTime = signEndTime;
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
        // String concatenation prints null fields as "null" and Dates through Date.toString. A
        // newly added field appears here only if it is added to this expression by hand.
        return "QrySkuInfoChangeAgrListReqBO{userId=" + userId + ", agreementName=" + agreementName + ", plaAgreementCode=" + plaAgreementCode + ", entAgreementCode=" + entAgreementCode + ", vendorName=" + vendorName + ", producerName=" + producerName + ", agreementType=" + agreementType + ", isDispatch=" + isDispatch + ", agrLocation=" + agrLocation + ", vendorDepartmentId=" + vendorDepartmentId + ", unitAccountId=" + unitAccountId + ", signStartTime=" + signStartTime + ", signEndTime=" + signEndTime + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
