/*
 * Stand-in for the user centre's request (com.elreno.user, an outside service not in this repository).
 */
package com.elreno.user.userInfo.busi.bo;

public class SelectUserInfoByUserIdAndCompIdReqBO {

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
