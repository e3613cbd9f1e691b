/*
 * Paged query contract that maps a supply-package QrySkuInfoChangeAgrListReqBO to a RspPageBO of
 * QrySkuInfoChangeAgrListRspBO rows.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.supply.QrySkuInfoChangeAgrListReqBO;
import com.elreno.commodity.busi.bo.supply.QrySkuInfoChangeAgrListRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

public interface QrySkuInfoChangeAgrListService {

    RspPageBO<QrySkuInfoChangeAgrListRspBO> qrySkuInfoChangeAgrList(QrySkuInfoChangeAgrListReqBO qrySkuInfoChangeAgrListReqBO);
}
