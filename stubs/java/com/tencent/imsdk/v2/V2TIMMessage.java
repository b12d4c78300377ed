/*
 * Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessage: a one-to-one text message.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private final String mSender;
    private final String mReceiver;
    private final String mText;
    private final long mTimestamp;

    V2TIMMessage(String sender, String receiver, String text, long timestamp) {
        mSender = sender;
        mReceiver = receiver;
        mText = text;
        mTimestamp = timestamp;
    }

    public String getSender() {
        return mSender;
    }

    public String getReceiver() {
        return mReceiver;
    }

    /**
     * The SDK's message has no getText; there the text comes from getTextElem().
     */
    public String getText() {
        return mText;
    }

    public long getTimestamp() {
        return mTimestamp;
    }
}
