/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.message.GTNotificationMessage: a notification
 * push with its title and content.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private final String mTitle;
    private final String mContent;

    public GTNotificationMessage(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
