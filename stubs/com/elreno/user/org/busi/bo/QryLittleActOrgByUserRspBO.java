/*
 * Stand-in for the user centre's organisation lookup answer (com.elreno.user, an outside service not in this
 * repository): the user's province, trade, branch company and project company.
 */
package com.elreno.user.org.busi.bo;

import java.io.Serializable;

public class QryLittleActOrgByUserRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode;

    private String respDesc;

    private Long provId;

    private Long trade;

    private UserOrganisationBO branchComp;

    private UserOrganisationBO projectComp;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public Long getProvId() {
        return provId;
    }

    public void setProvId(Long provId) {
        this.provId = provId;
    }

    public Long getTrade() {
        return trade;
    }

    public void setTrade(Long trade) {
        this.trade = trade;
    }

    public UserOrganisationBO getBranchComp() {
        return branchComp;
    }

    public void setBranchComp(UserOrganisationBO branchComp) {
        this.branchComp = branchComp;
    }

    public UserOrganisationBO getProjectComp() {
        return projectComp;
    }

    public void setProjectComp(UserOrganisationBO projectComp) {
        this.projectComp = projectComp;
    }

    @Override
    public String toString() {
        return "QryLittleActOrgByUserRspBO{respCode=" + respCode + ", respDesc=" + respDesc + ", provId=" + provId
                + ", trade=" + trade + ", branchComp=" + branchComp + ", projectComp=" + projectComp + "}";
    }
}
