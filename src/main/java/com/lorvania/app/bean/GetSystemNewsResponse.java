/*
 * Gson parses the server answer into plain strings; the date and icon URL stay text and are not
 * interpreted here.
 */
package com.lorvania.app.bean;

/**
 * One system message of the message list.
 */
public class GetSystemNewsResponse {

    private String title;
    private String content;
    private String entryDate;
    private String iconURL;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getIconURL() {
        return iconURL;
    }
}
