/*
 * Stand-in for the data-permission cache of the platform (com.elreno.common.loader.perms, not in this repository):
 * answers from the user data file (stub-users.json), whose "dataPermissions" maps a resource code to org ids.
 */
package com.elreno.common.loader.perms.impl;

import java.util.LinkedHashSet;
import java.util.Set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.StubUserData;

public class PermissionCacheServiceImpl implements PermissionCacheService {

    @Override
    public DataPermissionBean getDataPermission(ResrcCode resrcCode, Long userId) {
        JSONObject user = StubUserData.get(userId);
        JSONObject permissions = user == null ? null : user.getJSONObject("dataPermissions");
        if (resrcCode == null || permissions == null || !permissions.containsKey(resrcCode.getCode())) {
            return null;
        }
        JSONArray orgIds = permissions.getJSONArray(resrcCode.getCode());
        Set<Long> authorisedOrgIds = new LinkedHashSet<Long>();
        for (int i = 0; i < orgIds.size(); i++) {
            authorisedOrgIds.add(orgIds.getLong(i));
        }
        DataPermissionBean dataPermission = new DataPermissionBean();
        dataPermission.setAuthorisedOrgIds(authorisedOrgIds);
        return dataPermission;
    }
}
