/*
 * Serializable response returned by CheckPurchasableService.checkPurchasable.
 */
package com.elreno.commodity.busi.bo;

import java.io.Serializable;

/**
 * 商品是否可购买出参：purchasableFlag 1=可购买，0=不可购买
 */
public class CheckPurchasableRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer rather than a boolean, so null is a third state when nothing sets it; nothing
     * here rejects values other than 1 or 0.
     */
    private Integer purchasableFlag;

    public Integer getPurchasableFlag() {
        return purchasableFlag;
    }

    public void setPurchasableFlag(Integer purchasableFlag) {
        this.purchasableFlag = purchasableFlag;
    }
}
