package com.lorvania.app.bean.request;

/**
 * Weekly increases; isTrend "Y" asks for the trend lines too.
 */
public class SPHOfWeekRequest {

    private int custID;
    private String isTrend;

    public SPHOfWeekRequest(String isTrend) {
        this.isTrend = isTrend;
    }

    public SPHOfWeekRequest(int custID, String isTrend) {
        this.custID = custID;
        this.isTrend = isTrend;
    }
}
