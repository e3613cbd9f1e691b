/*
 * Stand-in for the user centre's response (com.elreno.user, an outside service not in this repository).
 */
package com.elreno.user.userInfo.busi.bo;

public class SelectUserInfoByUserIdAndCompIdRspBO {

    private String respCode;
    private String respDesc;
    private Long compId;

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

    public Long getCompId() {
        return compId;
    }

    public void setCompId(Long compId) {
        this.compId = compId;
    }
}
