package com.lorvania.app.bean.request;

/**
 * Whether the user shows in the ranking.
 */
public class UpdateCheckStatusRequest {

    private int checkStatus;

    public UpdateCheckStatusRequest(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
