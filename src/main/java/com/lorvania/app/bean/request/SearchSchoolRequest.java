package com.lorvania.app.bean.request;

/**
 * Schools of a province and school type whose names hold the keywords.
 */
public class SearchSchoolRequest {

    private String province;
    private String schoolType;
    private String keywords;

    public SearchSchoolRequest(String province, String schoolType, String keywords) {
        this.province = province;
        this.schoolType = schoolType;
        this.keywords = keywords;
    }
}
