package com.lorvania.app.bean.request;

/**
 * Detail of one news item.
 */
public class GetDynamicDetailRequest {

    private int ID;

    public GetDynamicDetailRequest(int ID) {
        this.ID = ID;
    }
}
