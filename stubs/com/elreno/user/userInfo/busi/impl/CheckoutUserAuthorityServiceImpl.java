/*
 * Part of the user-centre stand-in (com.elreno.user, an outside service not in this repository): the role check,
 * answered from the "roleIds" of the user in stub-users.json. An unknown user gets code "8888".
 */
package com.elreno.user.userInfo.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elreno.user.StubUserData;
import com.elreno.user.userInfo.busi.CheckoutUserAuthorityService;
import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityReqBO;
import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityRspBO;

public class CheckoutUserAuthorityServiceImpl implements CheckoutUserAuthorityService {

    @Override
    public CheckoutUserAuthorityRspBO checkoutUserAuthority(CheckoutUserAuthorityReqBO reqBO) {
        CheckoutUserAuthorityRspBO rsp = new CheckoutUserAuthorityRspBO();
        JSONObject user = StubUserData.get(reqBO.getUserId());
        if (user == null) {
            rsp.setRespCode("8888");
            rsp.setRespDesc("用户不存在");
            return rsp;
        }
        JSONArray roleIds = user.getJSONArray("roleIds");
        rsp.setStatus(roleIds != null && roleIds.toJavaList(Long.class).contains(reqBO.getRoleId()));
        rsp.setRespCode("0000");
        rsp.setRespDesc("成功");
        return rsp;
    }
}
