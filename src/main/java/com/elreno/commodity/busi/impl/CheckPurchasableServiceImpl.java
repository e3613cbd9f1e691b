/*
 * Answers whether a SKU may be bought. The flag is 1 only when a user id is present and the SKU
 * found by SKU id and supplier id has the shelved status; otherwise it is 0.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.CheckPurchasableService;
import com.elreno.commodity.busi.bo.CheckPurchasableReqBO;
import com.elreno.commodity.busi.bo.CheckPurchasableRspBO;
import com.elreno.commodity.constant.Constant;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.po.Sku;

/**
 * 商品是否可购买：登录用户可购买该供应商已上架的商品
 */
public class CheckPurchasableServiceImpl implements CheckPurchasableService {

    private SkuMapper skuMapper;

    public void setSkuMapper(SkuMapper skuMapper) {
        this.skuMapper = skuMapper;
    }

    @Override
    public CheckPurchasableRspBO checkPurchasable(CheckPurchasableReqBO checkPurchasableReqBO) {
        CheckPurchasableRspBO rsp = new CheckPurchasableRspBO();
        // Starting at 0 makes every early exit a refusal.
        rsp.setPurchasableFlag(0);
        if (checkPurchasableReqBO.getUserId() == null) {
            return rsp;
        }
        Sku sku = skuMapper.selectBySkuIdAndSupplierId(checkPurchasableReqBO.getSkuId(), checkPurchasableReqBO.getSupplierId());
        // A missing row or a null status fails this check, and calling equals on the constant
        // avoids dereferencing a null status.
        if (sku != null && Constant.SKU_STATUS_SHELVED.equals(sku.getSkuStatus())) {
            rsp.setPurchasableFlag(1);
        }
        return rsp;
    }
}
