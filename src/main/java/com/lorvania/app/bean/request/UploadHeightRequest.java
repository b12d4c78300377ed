/*
 * Body with entryDate as text and height as a JSON number, as Gson writes doubles.
 */
package com.lorvania.app.bean.request;

/**
 * One height record.
 */
public class UploadHeightRequest {

    private String entryDate;
    private double height;

    public UploadHeightRequest(String entryDate, double height) {
        this.entryDate = entryDate;
        this.height = height;
    }
}
