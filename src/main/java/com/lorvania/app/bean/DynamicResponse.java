/*
 * Gson fills this from the news list answer; fields have getters only, so values come solely from
 * parsing.
 */
package com.lorvania.app.bean;

/**
 * One eye-news item of the news list.
 */
public class DynamicResponse {

    /**
     * An absent key leaves it at 0.
     */
    private int ID;
    private String title;
    private String source;
    private String publishTime;
    private String picURL;

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPicURL() {
        return picURL;
    }
}
