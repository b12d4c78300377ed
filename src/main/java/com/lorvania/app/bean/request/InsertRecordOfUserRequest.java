/*
 * Three constructors build one body shape. Fields a constructor leaves unset go out as 0 for
 * numbers. Strings left null are dropped from the JSON, because Gson skips nulls.
 */
package com.lorvania.app.bean.request;

/**
 * One refraction ("C"), axial length ("A") or sight ("S") record. An axial length travels as
 * leftAxis/rightAxis, a sight as leftSPH/rightSPH, the keys the records are listed under.
 */
public class InsertRecordOfUserRequest {

    private String entryDate;
    private int PD;
    private String leftAxis;
    private double leftCYL;
    private double leftSPH;
    private String picBase64;
    private String type;
    private String rightAxis;
    private double rightCYL;
    private double rightSPH;

    /**
     * Refraction form: every field is set, and the axes arrive already as strings.
     */
    public InsertRecordOfUserRequest(String entryDate, int PD, String leftAxis, double leftCYL, double leftSPH, String picBase64, String type, String rightAxis, double rightCYL, double rightSPH) {
        this.entryDate = entryDate;
        this.PD = PD;
        this.leftAxis = leftAxis;
        this.leftCYL = leftCYL;
        this.leftSPH = leftSPH;
        this.picBase64 = picBase64;
        this.type = type;
        this.rightAxis = rightAxis;
        this.rightCYL = rightCYL;
        this.rightSPH = rightSPH;
    }

    /**
     * Axial lengths go into the axis fields as text: 23.5 becomes "23.5". PD, CYL and SPH stay 0.
     */
    public InsertRecordOfUserRequest(String entryDate, double leftLength, String type, double rightLength, String picBase64) {
        this.entryDate = entryDate;
        this.leftAxis = String.valueOf(leftLength);
        this.type = type;
        this.rightAxis = String.valueOf(rightLength);
        this.picBase64 = picBase64;
    }

    /**
     * Sight values fill leftSPH and rightSPH; leftAxis and rightAxis stay null and are left out of
     * the body.
     */
    public InsertRecordOfUserRequest(String entryDate, double leftSight, String picBase64, String type, double rightSight) {
        this.entryDate = entryDate;
        this.leftSPH = leftSight;
        this.picBase64 = picBase64;
        this.type = type;
        this.rightSPH = rightSight;
    }
}
