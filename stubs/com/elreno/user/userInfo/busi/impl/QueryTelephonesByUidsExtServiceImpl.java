/*
 * Part of the user-centre stand-in (com.elreno.user, an outside service not in this repository): the user centre's
 * implementation of the commodity centre's extension point, the users' "telephone" from stub-users.json.
 */
package com.elreno.user.userInfo.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.user.StubUserData;
import com.quanovio.commodity.busi.exhibit.web.extend.QueryTelephonesByUidsExtService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryTelephonesByUidsExtServiceImpl implements QueryTelephonesByUidsExtService {

    @Override
    public Map<Long, String> queryTelephonesByUid(List<Long> userIds) {
        Map<Long, String> telephones = new HashMap<Long, String>();
        for (Long userId : userIds) {
            JSONObject user = StubUserData.get(userId);
            if (user != null && user.getString("telephone") != null) {
                telephones.put(userId, user.getString("telephone"));
            }
        }
        return telephones;
    }
}
