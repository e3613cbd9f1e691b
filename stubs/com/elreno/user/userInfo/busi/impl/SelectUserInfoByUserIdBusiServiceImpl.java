/*
 * Stand-in for the user centre's user lookup (com.elreno.user, an outside service not in this repository):
 * answers from the user data file (stub-users.json); an unknown user gets code "8888" and no data.
 */
package com.elreno.user.userInfo.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.user.StubUserData;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;

public class SelectUserInfoByUserIdBusiServiceImpl implements SelectUserInfoByUserIdBusiService {

    @Override
    public SelectUserInfoByUserIdRspBO selectUserInfoByUserId(SelectUserInfoByUserIdReqBO reqBO) {
        SelectUserInfoByUserIdRspBO rspBO = new SelectUserInfoByUserIdRspBO();
        JSONObject user = StubUserData.get(reqBO.getUserId());
        if (user == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("用户不存在");
            return rspBO;
        }
        rspBO.setName(user.getString("name"));
        rspBO.setCompId(user.getLong("companyId"));
        rspBO.setOrgId(user.getLong("deptId"));
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
