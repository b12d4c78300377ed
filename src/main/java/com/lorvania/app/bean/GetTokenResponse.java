/*
 * Holds an access token, an expires_in count and an errmeg value, and the accessors keep the
 * underscores of the field names.
 */
package com.lorvania.app.bean;

public class GetTokenResponse {

    private String access_token;
    /**
     * Typed as Object, so any kind of value fits here.
     */
    private Object errmeg;
    private int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public Object getErrmeg() {
        return errmeg;
    }

    public void setErrmeg(Object errmeg) {
        this.errmeg = errmeg;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}
