/*
 * Paged query contract that maps a supply-package QrySkuApproveLogAgrReqBO to a RspPageBO of
 * QrySkuApproveLogAgrRspBO rows.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.supply.QrySkuApproveLogAgrReqBO;
import com.elreno.commodity.busi.bo.supply.QrySkuApproveLogAgrRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

/**
 * 查询有商品审批记录协议列表
 */
public interface QrySkuApproveLogAgrService {

    RspPageBO<QrySkuApproveLogAgrRspBO> qrySkuApproveLogAgr(QrySkuApproveLogAgrReqBO qrySkuApproveLogAgrReqBO);
}
