/*
 * Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMManager (native SDK and an IM
 * service): an in-process IM. login makes a user id the logged-in user (the signature is not
 * checked, there being no IM server); the message manager keeps the messages.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private volatile String mLoginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            callback.onError(6017, "userID is empty");
            return;
        }
        mLoginUser = userID;
        callback.onSuccess();
    }

    public String getLoginUser() {
        return mLoginUser;
    }
}
