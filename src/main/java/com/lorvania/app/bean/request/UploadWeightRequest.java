/*
 * Same shape as the height body, with weight in place of height.
 */
package com.lorvania.app.bean.request;

/**
 * One weight record.
 */
public class UploadWeightRequest {

    private String entryDate;
    private double weight;

    public UploadWeightRequest(String entryDate, double weight) {
        this.entryDate = entryDate;
        this.weight = weight;
    }
}
