/*
 * Holds the filter and paging values of one list query as a mutable bean: the caller fills it
 * through the setters and the consumer reads each value back unchanged, with no checks or defaults
 * in between; toString prints every field for logging.
 */
package com.elreno.commodity.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品查询协议列表入参
 */
public class QrySkuAgrReqBO implements Serializable {

    /**
     * Pinned at 1L so streams written before compatible field changes still deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long userId;

    /**
     * These five String filters are stored as passed; null, empty and blank are not told apart
     * here.
     */
    private String plaAgreementCode;

    private String entAgreementCode;

    private String agreementName;

    private String producerName;

    private String vendorName;

    private Byte agrLocation;

    /**
     * Null and an empty list are distinct states; the setter keeps the caller's list object, not a
     * copy.
     */
    private List<Long> deptIds;

    /**
     * Primitive int: an unset value reads as 0, which can't be told apart from an explicit 0, and
     * negatives are stored too.
     */
    private int pageNo;

    private int pageSize;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Byte getAgrLocation() {
        return agrLocation;
    }

    public void setAgrLocation(Byte agrLocation) {
        this.agrLocation = agrLocation;
    }

    public List<Long> getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(List<Long> deptIds) {
        this.deptIds = deptIds;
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

    /**
     * Null fields print as null and deptIds uses the list's own toString, e.g. [3, 8].
     */
    @Override
    public String toString() {
        return "QrySkuAgrReqBO{userId=" + userId + ", plaAgreementCode=" + plaAgreementCode + ", entAgreementCode=" + entAgreementCode + ", agreementName=" + agreementName + ", producerName=" + producerName + ", vendorName=" + vendorName + ", agrLocation=" + agrLocation + ", deptIds=" + deptIds + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
