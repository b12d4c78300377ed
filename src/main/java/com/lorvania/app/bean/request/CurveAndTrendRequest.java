package com.lorvania.app.bean.request;

/**
 * Curve and trend of a user.
 */
public class CurveAndTrendRequest {

    private int custID;

    public CurveAndTrendRequest(int custID) {
        this.custID = custID;
    }
}
