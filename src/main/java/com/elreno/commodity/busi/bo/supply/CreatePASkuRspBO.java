/*
 * Plain result holder for SKU creation. It carries the new SKU id, a supplier id, a boxed success
 * flag and a message, with getters and setters but no toString and no Serializable marker.
 */
package com.elreno.commodity.busi.bo.supply;

/**
 * 创建商品业务服务出参
 */
public class CreatePASkuRspBO {

    private Long skuId;
    private Long supplierId;
    /**
     * isSuccess is a Boolean, so it is null if never set. Unboxing it directly, for example in an
     * if condition, would then throw a NullPointerException.
     */
    private Boolean isSuccess;
    private String resltMsg;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getResltMsg() {
        return resltMsg;
    }

    public void setResltMsg(String resltMsg) {
        this.resltMsg = resltMsg;
    }
}
