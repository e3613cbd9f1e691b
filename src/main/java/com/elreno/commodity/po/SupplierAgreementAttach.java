/*
 * Links one attachment to an agreement and a supplier by id, holding its name, its address string
 * and an Integer type code, all through plain accessors with no checks.
 */
package com.elreno.commodity.po;

/**
 * Holds no file content, only ids and strings.
 */
public class SupplierAgreementAttach {

    private Long attachmentId;
    /**
     * Refers to an agreement by id only; nothing here checks that such an agreement exists.
     */
    private Long agreementId;
    private Long supplierId;
    private String attachmentName;
    private String attachmentAddr;
    /**
     * Integer code whose values are not defined here.
     */
    private Integer attachmentType;

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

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

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentAddr() {
        return attachmentAddr;
    }

    public void setAttachmentAddr(String attachmentAddr) {
        this.attachmentAddr = attachmentAddr;
    }

    public Integer getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(Integer attachmentType) {
        this.attachmentType = attachmentType;
    }
}
