/*
 * Paged query contract: the request carries filters plus pageNo and pageSize, and the result is a
 * RspPageBO of QryAgrsHasRecoOnShelveSkusRspBO rows.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryAgrsHasRecoOnShelveSkusReqBO;
import com.elreno.commodity.busi.bo.QryAgrsHasRecoOnShelveSkusRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

/**
 * 查询有商品恢复上架记录协议列表
 */
public interface QryAgrsHasRecoOnShelveSkusService {

    RspPageBO<QryAgrsHasRecoOnShelveSkusRspBO> QryAgrsHasRecoOnShelveSkus(QryAgrsHasRecoOnShelveSkusReqBO qryAgrsHasRecoOnShelveSkusReqBO);
}
