/*
 * Stand-in for the platform framework's response base (com.quanovio.plugin, not in this repository):
 * the response code and description that every response BO carries.
 */
package com.quanovio.plugin.base.bo;

import java.io.Serializable;

public class RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode;

    private String respDesc;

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
}
