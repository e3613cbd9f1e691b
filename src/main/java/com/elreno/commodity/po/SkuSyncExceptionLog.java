/*
 * Records one item that failed to sync: its external id, name, location, supplier, catalog text
 * and error message, plus creation and delete fields. Fields are set and read through plain
 * accessors with no checks.
 */
package com.elreno.commodity.po;

import java.util.Date;

/**
 * 单品同步异常日志
 */
public class SkuSyncExceptionLog {

    /**
     * A String, not a Long like skuId in the other classes, so the external id is kept exactly as
     * given.
     */
    private String extSkuId;
    private String skuName;
    /**
     * Integer here but Byte in SkuOnShelveLog.
     */
    private Integer skuLocation;
    private Long supplierId;
    private String skuCatalog;
    /**
     * Free text with no length limit applied here, so any limit of the store it is saved to
     * applies instead.
     */
    private String errorMsg;
    private Long createLoginId;
    private Date createTime;
    private Integer isDelete;

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public Integer getSkuLocation() {
        return skuLocation;
    }

    public void setSkuLocation(Integer skuLocation) {
        this.skuLocation = skuLocation;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSkuCatalog() {
        return skuCatalog;
    }

    public void setSkuCatalog(String skuCatalog) {
        this.skuCatalog = skuCatalog;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Long getCreateLoginId() {
        return createLoginId;
    }

    public void setCreateLoginId(Long createLoginId) {
        this.createLoginId = createLoginId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
