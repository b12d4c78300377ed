/*
 * Holds one record: an entry date, a picture URL, PD and, for each side, the axis, CYL and SPH
 * values. Every measurement here is an int, unlike RecordResponse, which keeps CYL and SPH as
 * double and axis as String.
 */
package com.lorvania.app.bean;

public class GetRecordListResponse {

    /**
     * The field name is upper case and its accessors are getPD and setPD. Unset ints read as 0, so
     * an absent value cannot be told apart from a real zero.
     */
    private int PD;
    private String entryDate;
    private int leftAxis;
    private int leftCYL;
    private int leftSPH;
    private String picURL;
    private int rightAxis;
    private int rightCYL;
    private int rightSPH;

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

    public int getLeftAxis() {
        return leftAxis;
    }

    public void setLeftAxis(int leftAxis) {
        this.leftAxis = leftAxis;
    }

    public int getLeftCYL() {
        return leftCYL;
    }

    public void setLeftCYL(int leftCYL) {
        this.leftCYL = leftCYL;
    }

    public int getLeftSPH() {
        return leftSPH;
    }

    public void setLeftSPH(int leftSPH) {
        this.leftSPH = leftSPH;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public int getRightAxis() {
        return rightAxis;
    }

    public void setRightAxis(int rightAxis) {
        this.rightAxis = rightAxis;
    }

    public int getRightCYL() {
        return rightCYL;
    }

    public void setRightCYL(int rightCYL) {
        this.rightCYL = rightCYL;
    }

    public int getRightSPH() {
        return rightSPH;
    }

    public void setRightSPH(int rightSPH) {
        this.rightSPH = rightSPH;
    }
}
