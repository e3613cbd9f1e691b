/*
 * Declares one paged query over a user's change applications within an operation time window, with
 * one row per change and its agreement.
 */
package com.gd.commodity.busi;

import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

public interface QryChangeApplyAgrListByManagerService {

    RspPageBO<QryChangeApplyAgrListByManagerRspBO> qryChangeApplyAgrListByManager(QryChangeApplyAgrListByManagerReqBO qryChangeApplyAgrListByManagerReqBO);
}
