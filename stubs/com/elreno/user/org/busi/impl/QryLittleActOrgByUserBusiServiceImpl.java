/*
 * Stand-in for the user centre's organisation lookup (com.elreno.user, an outside service not in this repository):
 * answers from the user data file (stub-users.json: provId, trade, branchCompId, projectCompId); an unknown user
 * gets code "8888" and no data.
 */
package com.elreno.user.org.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.user.StubUserData;
import com.elreno.user.org.busi.QryLittleActOrgByUserBusiService;
import com.elreno.user.org.busi.bo.QryLittleActOrgByUserReqBO;
import com.elreno.user.org.busi.bo.QryLittleActOrgByUserRspBO;
import com.elreno.user.org.busi.bo.UserOrganisationBO;

public class QryLittleActOrgByUserBusiServiceImpl implements QryLittleActOrgByUserBusiService {

    @Override
    public QryLittleActOrgByUserRspBO qryLittleActOrgByUser(QryLittleActOrgByUserReqBO reqBO) {
        QryLittleActOrgByUserRspBO rspBO = new QryLittleActOrgByUserRspBO();
        JSONObject user = StubUserData.get(reqBO.getUserParamId());
        if (user == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("用户不存在");
            return rspBO;
        }
        rspBO.setProvId(user.getLong("provId"));
        rspBO.setTrade(user.getLong("trade"));
        rspBO.setBranchComp(organisation(user.getLong("branchCompId")));
        rspBO.setProjectComp(organisation(user.getLong("projectCompId")));
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    private UserOrganisationBO organisation(Long autoId) {
        if (autoId == null) {
            return null;
        }
        UserOrganisationBO organisation = new UserOrganisationBO();
        organisation.setAutoId(autoId);
        return organisation;
    }
}
