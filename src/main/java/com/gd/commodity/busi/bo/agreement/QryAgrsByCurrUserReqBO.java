/*
 * Carries a user id, an agreement source, a material id and paging values for the per-user
 * agreement list. It is Serializable, with a fixed version id.
 */
package com.gd.commodity.busi.bo.agreement;

import java.io.Serializable;

/**
 * 根据当前登录用户查询商城协议列表入参
 */
public class QryAgrsByCurrUserReqBO implements Serializable {

    /**
     * Fixed at 1L, so under standard Java serialization, adding a field still lets older
     * serialized forms load, with the new field left at its default.
     */
    private static final long serialVersionUID = 1L;

    private Long userId;

    private Byte agreementSrc;

    /**
     * A String rather than a number, so any text is passed through as given.
     */
    private String materialId;

    /**
     * Primitive, so a request that never sets paging carries pageNo 0 and pageSize 0.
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

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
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
        return "QryAgrsByCurrUserReqBO{userId=" + userId + ", agreementSrc=" + agreementSrc + ", materialId=" + materialId + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
