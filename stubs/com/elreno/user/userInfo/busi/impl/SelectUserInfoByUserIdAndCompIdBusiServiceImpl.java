/*
 * Stand-in for the user centre's service (com.elreno.user, an outside service not in this repository): answers from
 * stub-users.json; a known user gets "0000" and the user's companyId, an unknown user "8888" and no company.
 */
package com.elreno.user.userInfo.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.user.StubUserData;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;

public class SelectUserInfoByUserIdAndCompIdBusiServiceImpl implements SelectUserInfoByUserIdAndCompIdBusiService {

    @Override
    public SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompId(SelectUserInfoByUserIdAndCompIdReqBO reqBO) {
        SelectUserInfoByUserIdAndCompIdRspBO rspBO = new SelectUserInfoByUserIdAndCompIdRspBO();
        JSONObject user = StubUserData.get(reqBO.getUserId());
        if (user == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("用户不存在");
            return rspBO;
        }
        rspBO.setCompId(user.getLong("companyId"));
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
