package com.elreno.commodity.busi.bo;

/**
 * 商品审批业务服务出参
 */
public class SkuApproveRspBO {
}
