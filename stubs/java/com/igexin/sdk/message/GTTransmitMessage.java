/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.message.GTTransmitMessage: a pass-through push
 * carrying a payload.
 */
package com.igexin.sdk.message;

import java.nio.charset.Charset;

public class GTTransmitMessage {

    private final byte[] mPayload;

    public GTTransmitMessage(byte[] payload) {
        mPayload = payload;
    }

    @Override
    public String toString() {
        return "GTTransmitMessage{payload=" + (mPayload == null ? "" : new String(mPayload, Charset.forName("UTF-8"))) + "}";
    }
}
