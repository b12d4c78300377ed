package com.lorvania.app.bean.request;

/**
 * One picture of a diagnosis archive type.
 */
public class InsertArchivesRequest {

    private String archivesType;
    private String picBase64;

    public InsertArchivesRequest(String archivesType, String picBase64) {
        this.archivesType = archivesType;
        this.picBase64 = picBase64;
    }
}
