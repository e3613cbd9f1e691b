/*
 * Stand-in for the platform's data permission (com.elreno.common.loader.perms, not in this repository):
 * the departments (org ids) a user is authorised to see.
 */
package com.elreno.common.loader.perms;

import java.io.Serializable;
import java.util.Set;

public class DataPermissionBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Set<Long> authorisedOrgIds;

    public Set<Long> getAuthorisedOrgIds() {
        return authorisedOrgIds;
    }

    public void setAuthorisedOrgIds(Set<Long> authorisedOrgIds) {
        this.authorisedOrgIds = authorisedOrgIds;
    }
}
