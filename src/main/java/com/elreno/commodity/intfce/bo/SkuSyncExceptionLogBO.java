/*
 * Serializable record of one SKU sync error: name, external ID, location, supplier, catalog text,
 * creator, creation time, delete flag and error message, held in mutable fields with plain
 * accessors.
 */
package com.elreno.commodity.intfce.bo;

import java.io.Serializable;
import java.util.Date;

public class SkuSyncExceptionLogBO implements Serializable {

    /**
     * Fixed at 1, as in PropValueListConsumerBO, so the stream ID stays stable across recompiles.
     */
    private static final long serialVersionUID = 1L;

    private String skuName;

    private String extSkuId;

    private Integer skuLocation;

    private Long supplierId;

    /**
     * A free-text String, not a numeric catalog ID like the catalogId fields elsewhere in this
     * package.
     */
    private String skuCatalog;

    private Long createLoginId;

    private Date createTime;

    /**
     * Integer, unlike the Byte isDelete of PropValueListConsumerBO.
     */
    private Integer isDelete;

    /**
     * Holds the failure text as a plain String; no length bound is enforced here.
     */
    private String errorMsg;

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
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

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
