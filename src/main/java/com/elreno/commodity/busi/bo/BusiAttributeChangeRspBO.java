/*
 * Response holding a Boolean isSuccess that is null until set; unboxing it while unset throws
 * NullPointerException.
 */
package com.elreno.commodity.busi.bo;

/**
 * 商品介绍及规格参数变更业务服务出参
 */
public class BusiAttributeChangeRspBO {

    private Boolean isSuccess;

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
