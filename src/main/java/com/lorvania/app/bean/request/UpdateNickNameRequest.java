/*
 * Serialized by Gson as a body with the single key nickname.
 */
package com.lorvania.app.bean.request;

/**
 * New nickname.
 */
public class UpdateNickNameRequest {

    private String nickname;

    public UpdateNickNameRequest(String nickname) {
        this.nickname = nickname;
    }
}
