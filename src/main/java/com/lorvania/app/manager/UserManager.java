package com.lorvania.app.manager;

import com.google.gson.Gson;
import com.lorvania.app.bean.UserInfoResponse;
import com.tencent.mmkv.MMKV;

/**
 * The logged-in user, kept as JSON in MMKV; readUser gives null when nobody is logged in.
 */
public class UserManager {

    private static final String KEY_USER = "user";
    private static final Gson gson = new Gson();

    public static UserInfoResponse readUser() {
        String json = MMKV.defaultMMKV().decodeString(KEY_USER);
        return json == null ? null : gson.fromJson(json, UserInfoResponse.class);
    }

    public static void saveUser(UserInfoResponse user) {
        if (user == null) {
            removeUser();
        } else {
            MMKV.defaultMMKV().encode(KEY_USER, gson.toJson(user));
        }
    }

    public static void removeUser() {
        MMKV.defaultMMKV().remove(KEY_USER);
    }
}
