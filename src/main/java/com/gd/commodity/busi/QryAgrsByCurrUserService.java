/*
 * Declares one paged query over a user's agreements. The request carries pageNo and pageSize, and
 * the rows come back wrapped in RspPageBO.
 */
package com.gd.commodity.busi;

import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrUserRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

public interface QryAgrsByCurrUserService {

    RspPageBO<QryAgrsByCurrUserRspBO> qryAgrsByCurrUser(QryAgrsByCurrUserReqBO qryAgrsByCurrUserReqBO);
}
