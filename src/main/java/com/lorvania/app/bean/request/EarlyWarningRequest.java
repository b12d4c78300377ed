/*
 * By default Gson omits null fields, so a null string is absent from the body; an int of -1 is
 * still sent as -1.
 */
package com.lorvania.app.bean.request;

/**
 * Warning settings of a user; null or -1 leaves a setting unchanged.
 */
public class EarlyWarningRequest {

    /**
     * The only two values defined here for isGlasses.
     */
    public static final String GLASSES_N = "N";
    public static final String GLASSES_G = "G";

    private int custID;
    private String effectiveStartTime;
    private int isStartEarlyWarning;
    private int isVoice;
    private String isGlasses;

    public EarlyWarningRequest(int custID, String effectiveStartTime, int isStartEarlyWarning, int isVoice, String isGlasses) {
        this.custID = custID;
        this.effectiveStartTime = effectiveStartTime;
        this.isStartEarlyWarning = isStartEarlyWarning;
        this.isVoice = isVoice;
        this.isGlasses = isGlasses;
    }
}
