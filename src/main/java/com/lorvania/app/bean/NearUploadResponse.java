/*
 * Carries int flags named isFirst and isSuccessfully, a pop-up string, a count for the current
 * week and, for each side, an int SPH with a double increase. All fields are set through setters
 * and printed together by toString.
 */
package com.lorvania.app.bean;

public class NearUploadResponse {

    /**
     * The flags are plain ints, so nothing restricts them to 0 and 1.
     */
    private int isFirst;
    private int isSuccessfully;
    private double leftIncrease;
    private int leftSPH;
    private String popUpStr;
    private double rightIncrease;
    private int rightSPH;

    private int needCountForCurrentWeek;

    /**
     * The getter for isFirst is named isIsFirst and returns the int exactly as stored.
     */
    public int isIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getIsSuccessfully() {
        return isSuccessfully;
    }

    public void setIsSuccessfully(int isSuccessfully) {
        this.isSuccessfully = isSuccessfully;
    }

    public double getLeftIncrease() {
        return leftIncrease;
    }

    public void setLeftIncrease(double leftIncrease) {
        this.leftIncrease = leftIncrease;
    }

    public int getLeftSPH() {
        return leftSPH;
    }

    public void setLeftSPH(int leftSPH) {
        this.leftSPH = leftSPH;
    }

    public String getPopUpStr() {
        return popUpStr;
    }

    public void setPopUpStr(String popUpStr) {
        this.popUpStr = popUpStr;
    }

    public double getRightIncrease() {
        return rightIncrease;
    }

    public void setRightIncrease(double rightIncrease) {
        this.rightIncrease = rightIncrease;
    }

    public int getRightSPH() {
        return rightSPH;
    }

    public void setRightSPH(int rightSPH) {
        this.rightSPH = rightSPH;
    }

    public int getNeedCountForCurrentWeek() {
        return needCountForCurrentWeek;
    }

    public void setNeedCountForCurrentWeek(int needCountForCurrentWeek) {
        this.needCountForCurrentWeek = needCountForCurrentWeek;
    }

    /**
     * needCountForCurrentWeek is printed inside single quotes like the string field, so a count of
     * 2 shows as needCountForCurrentWeek='2'.
     */
    @Override
    public String toString() {
        return "NearUploadResponse{" +
                "isFirst=" + isFirst +
                ", isSuccessfully=" + isSuccessfully +
                ", leftIncrease=" + leftIncrease +
                ", leftSPH=" + leftSPH +
                ", popUpStr='" + popUpStr + '\'' +
                ", rightIncrease=" + rightIncrease +
                ", rightSPH=" + rightSPH +
                ", needCountForCurrentWeek='" + needCountForCurrentWeek + '\'' +
                '}';
    }
}
