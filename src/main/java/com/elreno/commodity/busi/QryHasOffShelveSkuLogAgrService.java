/*
 * Paged query contract that turns a QryHasOffShelveSkuLogAgrReqBO from the supply sub-package into
 * a RspPageBO of QryHasOffShelveSkuLogAgrRspBO rows.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.supply.QryHasOffShelveSkuLogAgrReqBO;
import com.elreno.commodity.busi.bo.supply.QryHasOffShelveSkuLogAgrRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

public interface QryHasOffShelveSkuLogAgrService {

    RspPageBO<QryHasOffShelveSkuLogAgrRspBO> qryHasOffShelveSkuLogAgr(QryHasOffShelveSkuLogAgrReqBO qryHasOffShelveSkuLogAgrReqBO);
}
