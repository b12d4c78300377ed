package com.lorvania.app.manager;

import android.util.Base64;

import com.lorvania.app.sdk.PCH;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs the current user into the IM service (V2TIM) under the customer id, so the doctor chat and
 * the new-message badge work for that user. One instance serves the whole app.
 */
@Singleton
public class MessageManager {

    @Inject
    public MessageManager() {
    }

    public void login(String userId, final Callback callback) {
        V2TIMManager.getInstance().login(userId, userSig(userId), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /**
     * The login signature: user id, app id and validity (PCH) signed with the app's secret key.
     */
    private static String userSig(String userId) {
        String content = userId + ":" + PCH.TIM_SDK_APPID + ":" + PCH.TIM_SDK_EXPIRE;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(PCH.TIM_SDK_SECRETKEY.getBytes("UTF-8"), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public interface Callback {
        void onSuccess();

        void onError(int errorCode, String errorMsg);
    }
}
