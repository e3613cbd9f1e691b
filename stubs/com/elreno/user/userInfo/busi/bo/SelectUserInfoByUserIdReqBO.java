/*
 * Stand-in for the user centre's user lookup request (com.elreno.user, an outside service not in this repository).
 */
package com.elreno.user.userInfo.busi.bo;

import java.io.Serializable;

public class SelectUserInfoByUserIdReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
