/*
 * Stand-in for the user centre's organisation lookup request (com.elreno.user, an outside service not in this
 * repository).
 */
package com.elreno.user.org.busi.bo;

import java.io.Serializable;

public class QryLittleActOrgByUserReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userParamId;

    public Long getUserParamId() {
        return userParamId;
    }

    public void setUserParamId(Long userParamId) {
        this.userParamId = userParamId;
    }
}
