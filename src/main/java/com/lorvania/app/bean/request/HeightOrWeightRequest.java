/*
 * Sent as JSON with getType as the key; pass getType_H or getType_W.
 */
package com.lorvania.app.bean.request;

/**
 * Height ("H") or weight ("W") list.
 */
public class HeightOrWeightRequest {

    public static final String getType_H = "H";
    public static final String getType_W = "W";

    private String getType;

    public HeightOrWeightRequest(String getType) {
        this.getType = getType;
    }
}
