/*
 * Part of the user-centre stand-in (com.elreno.user, an outside service not in this repository): does a user hold a role.
 */
package com.elreno.user.userInfo.busi;

import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityReqBO;
import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityRspBO;

public interface CheckoutUserAuthorityService {

    CheckoutUserAuthorityRspBO checkoutUserAuthority(CheckoutUserAuthorityReqBO reqBO);
}
