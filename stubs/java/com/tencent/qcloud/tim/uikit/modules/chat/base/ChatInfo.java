/*
 * Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo (TUIKit not
 * served): which conversation a ChatLayout shows.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {

    private int mType;
    private String mId;
    private String mChatName;

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setChatName(String chatName) {
        mChatName = chatName;
    }

    public String getChatName() {
        return mChatName;
    }
}
