/*
 * Contract taking approveType, procInstlId, approveResult, supplierId and userId as separate
 * arguments and returning a SkuApproveRspBO.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.SkuApproveRspBO;

/**
 * 商品审批业务服务
 */
public interface SkuApproveService {

    SkuApproveRspBO skuApprove(Integer approveType, String procInstlId, Integer approveResult, Long supplierId, Long userId);
}
