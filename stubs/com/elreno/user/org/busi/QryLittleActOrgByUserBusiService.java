/*
 * Stand-in for the user centre's organisation lookup (com.elreno.user, an outside service not in this repository).
 */
package com.elreno.user.org.busi;

import com.elreno.user.org.busi.bo.QryLittleActOrgByUserReqBO;
import com.elreno.user.org.busi.bo.QryLittleActOrgByUserRspBO;

public interface QryLittleActOrgByUserBusiService {

    QryLittleActOrgByUserRspBO qryLittleActOrgByUser(QryLittleActOrgByUserReqBO reqBO);
}
