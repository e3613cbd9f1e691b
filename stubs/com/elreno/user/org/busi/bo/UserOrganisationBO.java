/*
 * Stand-in for the user centre's organisation (com.elreno.user, an outside service not in this repository).
 */
package com.elreno.user.org.busi.bo;

import java.io.Serializable;

public class UserOrganisationBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long autoId;

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    @Override
    public String toString() {
        return "UserOrganisationBO{autoId=" + autoId + "}";
    }
}
