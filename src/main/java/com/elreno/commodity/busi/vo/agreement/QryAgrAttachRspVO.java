/*
 * Describes one attachment with an id, a name, an address string and an integer type code.
 * QryAgrOtherAttachRspVO has the identical four fields, yet the two classes cannot be used in
 * place of each other in typed code.
 */
package com.elreno.commodity.busi.vo.agreement;

public class QryAgrAttachRspVO {

    private Long attachmentId;
    private String attachmentName;
    private String attachmentAddr;
    /**
     * Integer wrapper, so an unset type is null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    private Integer attachmentType;

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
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
