/*
 * Part of the user-centre stand-in (com.elreno.user, an outside service not in this repository): the users the
 * stand-ins answer for, read once from the data file stub-users.json on the class path, keyed by user id.
 */
package com.elreno.user;

import java.io.IOException;
import java.io.InputStream;

import com.alibaba.fastjson.JSONObject;

public class StubUserData {

    private static JSONObject users;

    public static synchronized JSONObject get(Long userId) {
        if (users == null) {
            try (InputStream in = StubUserData.class.getResourceAsStream("/stub-users.json")) {
                users = JSONObject.parseObject(in, JSONObject.class);
            } catch (IOException e) {
                throw new IllegalStateException("stub-users.json cannot be read", e);
            }
        }
        return userId == null ? null : users.getJSONObject(userId.toString());
    }
}
