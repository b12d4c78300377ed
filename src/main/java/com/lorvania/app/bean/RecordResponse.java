/*
 * Holds one full record: PD as an int, an entry date, a picture URL and, for each side, an axis
 * string with double CYL and SPH values. Fields start null or zero and are filled through setters,
 * and toString prints all nine fields in declaration order.
 */
package com.lorvania.app.bean;

public class RecordResponse {

    private int PD;
    private String entryDate;
    /**
     * Axis is a String here, unlike the int axis of GetRecordListResponse, so it can hold text
     * that is not a number; no parsing happens in this class.
     */
    private String leftAxis;
    private double leftCYL;
    private double leftSPH;
    private String picURL;
    private String rightAxis;
    private double rightCYL;
    private double rightSPH;

    public int getPD() {
        return PD;
    }

    public void setPD(int PD) {
        this.PD = PD;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getLeftAxis() {
        return leftAxis;
    }

    public void setLeftAxis(String leftAxis) {
        this.leftAxis = leftAxis;
    }

    public double getLeftCYL() {
        return leftCYL;
    }

    public void setLeftCYL(double leftCYL) {
        this.leftCYL = leftCYL;
    }

    public double getLeftSPH() {
        return leftSPH;
    }

    public void setLeftSPH(double leftSPH) {
        this.leftSPH = leftSPH;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getRightAxis() {
        return rightAxis;
    }

    public void setRightAxis(String rightAxis) {
        this.rightAxis = rightAxis;
    }

    public double getRightCYL() {
        return rightCYL;
    }

    public void setRightCYL(double rightCYL) {
        this.rightCYL = rightCYL;
    }

    public double getRightSPH() {
        return rightSPH;
    }

    public void setRightSPH(double rightSPH) {
        this.rightSPH = rightSPH;
    }

    /**
     * The axis strings are printed without quotes, unlike entryDate and picURL, so a null axis
     * shows as leftAxis=null.
     */
    @Override
    public String toString() {
        return "RecordResponse{" +
                "PD=" + PD +
                ", entryDate='" + entryDate + '\'' +
                ", leftAxis=" + leftAxis +
                ", leftCYL=" + leftCYL +
                ", leftSPH=" + leftSPH +
                ", picURL='" + picURL + '\'' +
                ", rightAxis=" + rightAxis +
                ", rightCYL=" + rightCYL +
                ", rightSPH=" + rightSPH +
                '}';
    }
}
