/*
 * Holds one dated record with a picture URL and only the left and right SPH values, both double.
 */
package com.lorvania.app.bean;

public class RecordSightResponse {

    private String entryDate;
    /**
     * SPH is double here but int in GetRecordListResponse, ShareInfoResponse and
     * NearUploadResponse. Assigning from those types needs no cast, while assigning back to them
     * would.
     */
    private double leftSPH;
    private double rightSPH;
    private String picURL;

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public double getLeftSPH() {
        return leftSPH;
    }

    public void setLeftSPH(double leftSPH) {
        this.leftSPH = leftSPH;
    }

    public double getRightSPH() {
        return rightSPH;
    }

    public void setRightSPH(double rightSPH) {
        this.rightSPH = rightSPH;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    @Override
    public String toString() {
        return "RecordSightResponse{" +
                "entryDate='" + entryDate + '\'' +
                ", leftSPH=" + leftSPH +
                ", rightSPH=" + rightSPH +
                ", picURL='" + picURL + '\'' +
                '}';
    }
}
