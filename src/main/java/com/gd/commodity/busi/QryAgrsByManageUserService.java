/*
 * Declares one paged query over agreements for a managing user, filtered by company, isprofess and
 * vendor department ids.
 */
package com.gd.commodity.busi;

import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

public interface QryAgrsByManageUserService {

    RspPageBO<QryAgrsByManageUserRspBO> qryAgrsByManageUser(QryAgrsByManageUserReqBO qryAgrsByManageUserReqBO);
}
