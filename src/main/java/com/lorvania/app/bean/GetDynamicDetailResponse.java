/*
 * Wraps a single content string that is read and written through a getter and setter.
 */
package com.lorvania.app.bean;

public class GetDynamicDetailResponse {

    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
