/*
 * Part of the user-centre stand-in (com.elreno.user, an outside service not in this repository): the answer of the role check.
 */
package com.elreno.user.userInfo.busi.bo;

import java.io.Serializable;

/**
 * 校验用户是否拥有角色出参：status=用户拥有该角色
 */
public class CheckoutUserAuthorityRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode;

    private String respDesc;

    private boolean status;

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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
