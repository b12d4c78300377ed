/*
 * Carries an int SPH and a double increase for each side; they are set through setters and printed
 * together by toString.
 */
package com.lorvania.app.bean;

public class ShareInfoResponse {

    /**
     * The double increase sits beside an int SPH, the same pairing NearUploadResponse uses, so
     * these values copy between the two without conversion. An unset increase prints as
     * leftIncrease=0.0.
     */
    private double leftIncrease;
    private int leftSPH;
    private double rightIncrease;
    private int rightSPH;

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


    @Override
    public String toString() {
        return "ShareInfoResponse{" +
                "leftIncrease=" + leftIncrease +
                ", leftSPH=" + leftSPH +
                ", rightIncrease=" + rightIncrease +
                ", rightSPH=" + rightSPH +
                '}';
    }
}
