/*
 * Part of the user-centre stand-in (com.elreno.user, an outside service not in this repository): the request of the role check.
 */
package com.elreno.user.userInfo.busi.bo;

import java.io.Serializable;

/**
 * 校验用户是否拥有角色入参
 */
public class CheckoutUserAuthorityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Long roleId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }
}
