/*
 * Single-method contract from CreatePASkuReqBO to CreatePASkuRspBO, both in the supply
 * sub-package.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.supply.CreatePASkuReqBO;
import com.elreno.commodity.busi.bo.supply.CreatePASkuRspBO;

/**
 * 创建商品业务服务
 */
public interface CreatePASkuService {

    CreatePASkuRspBO createPASku(CreatePASkuReqBO createPASkuReqBO);
}
