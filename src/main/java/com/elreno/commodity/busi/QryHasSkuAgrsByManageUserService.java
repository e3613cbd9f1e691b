/*
 * Paged query contract that turns a QryHasSkuAgrsByManageUserReqBO from the supply sub-package
 * into a RspPageBO of QryHasSkuAgrsByManageUserRspBO rows.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.supply.QryHasSkuAgrsByManageUserReqBO;
import com.elreno.commodity.busi.bo.supply.QryHasSkuAgrsByManageUserRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

public interface QryHasSkuAgrsByManageUserService {

    RspPageBO<QryHasSkuAgrsByManageUserRspBO> qryHasSkuAgrsByManageUser(QryHasSkuAgrsByManageUserReqBO qryHasSkuAgrsByManageUserReqBO);
}
