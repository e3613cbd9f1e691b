/*
 * Paged query contract from QrySkuAgrReqBO to a RspPageBO of QrySkuAgrRspBO rows.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QrySkuAgrReqBO;
import com.elreno.commodity.busi.bo.QrySkuAgrRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

/**
 * 商品查询协议列表
 */
public interface QrySkuAgrService {

    RspPageBO<QrySkuAgrRspBO> qrySkuAgreement(QrySkuAgrReqBO qrySkuAgrReqBO);
}
