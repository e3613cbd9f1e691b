/*
 * Stand-in for the user centre's user lookup (com.elreno.user, an outside service not in this repository).
 */
package com.elreno.user.userInfo.busi;

import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;

public interface SelectUserInfoByUserIdBusiService {

    SelectUserInfoByUserIdRspBO selectUserInfoByUserId(SelectUserInfoByUserIdReqBO reqBO);
}
