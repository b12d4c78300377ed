package com.lorvania.app.bean;

/**
 * Envelope of every server answer: errorCode "200" on success ("900" when the session is gone), errorMessage for a toast, and the payload.
 */
public class BaseResponse<T> {

    public String errorCode;
    private String errorMessage;
    private T data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getData() {
        return data;
    }
}
