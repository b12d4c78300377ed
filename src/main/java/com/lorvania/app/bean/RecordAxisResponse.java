/*
 * Holds one dated axis record with a picture URL and left and right axis values, both double.
 */
package com.lorvania.app.bean;

public class RecordAxisResponse {

    private String entryDate;
    /**
     * The axes are double here, while GetRecordListResponse keeps them as int and RecordResponse
     * as String, so moving values between these types needs conversion.
     */
    private double leftAxis;
    private double rightAxis;
    private String picURL;

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public double getLeftAxis() {
        return leftAxis;
    }

    public void setLeftAxis(double leftAxis) {
        this.leftAxis = leftAxis;
    }

    public double getRightAxis() {
        return rightAxis;
    }

    public void setRightAxis(double rightAxis) {
        this.rightAxis = rightAxis;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    /**
     * toString quotes entryDate and picURL but not the numeric axes.
     */
    @Override
    public String toString() {
        return "RecordAxisResponse{" +
                "entryDate='" + entryDate + '\'' +
                ", leftAxis=" + leftAxis +
                ", rightAxis=" + rightAxis +
                ", picURL='" + picURL + '\'' +
                '}';
    }
}
