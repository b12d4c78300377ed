/*
 * Holds one curve detail: an entry date, a week string, a result status and, for each side, an int
 * value with a double increase. Fields are filled only through setters, and without a toString
 * override, printing it shows only the class name and hash.
 */
package com.lorvania.app.bean;

public class GetCurveDetailResponse {
    private String entryDate;
    /**
     * The increases are double while the matching values are int, so a value of 3 can sit beside
     * an increase such as 0.25 without rounding.
     */
    private double leftIncrease;
    private int leftValue;
    private double rightIncrease;
    private int rightValue;

    private String weekStr;

    private String resultStatus;

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public double getLeftIncrease() {
        return leftIncrease;
    }

    public void setLeftIncrease(double leftIncrease) {
        this.leftIncrease = leftIncrease;
    }

    public int getLeftValue() {
        return leftValue;
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
    }

    public double getRightIncrease() {
        return rightIncrease;
    }

    public void setRightIncrease(double rightIncrease) {
        this.rightIncrease = rightIncrease;
    }

    public int getRightValue() {
        return rightValue;
    }

    public void setRightValue(int rightValue) {
        this.rightValue = rightValue;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
