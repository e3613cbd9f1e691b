/*
 * Stand-in for the user centre's service (com.elreno.user, an outside service not in this repository): a user's
 * company (the supplier the user belongs to).
 */
package com.elreno.user.userInfo.busi;

import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;

public interface SelectUserInfoByUserIdAndCompIdBusiService {
    SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompId(SelectUserInfoByUserIdAndCompIdReqBO reqBO);
}
