/*
 * Parsed from the server by Gson; title and content stay null when absent.
 */
package com.lorvania.app.bean;

/**
 * One eye-care knowledge item.
 */
public class GetLittleKnowledge {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
