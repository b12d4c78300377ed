package com.lorvania.app.bean.request;

/**
 * Photo of one eye taken in a near-vision check.
 */
public class NearUploadRequest {

    public static final String EyeTypeLeft = "L";
    public static final String EyeTypeRight = "R";

    private int custID;
    private String eyeType;
    private String picBase64;

    public NearUploadRequest(int custID, String eyeType, String picBase64) {
        this.custID = custID;
        this.eyeType = eyeType;
        this.picBase64 = picBase64;
    }
}
