/*
 * Gson uses the field names as keys, so the ID number goes out under PeopleID with its capital
 * letter.
 */
package com.lorvania.app.bean.request;

/**
 * Real-name application with both sides of the ID card.
 */
public class RealNameCheckRequest {

    /**
     * Both card sides travel as Base64 text inside the JSON.
     */
    private String backPicBase64;
    private String name;
    private String PeopleID;
    private String frontPicBase64;
    private String city;

    public RealNameCheckRequest(String backPicBase64, String name, String PeopleID, String frontPicBase64, String city) {
        this.backPicBase64 = backPicBase64;
        this.name = name;
        this.PeopleID = PeopleID;
        this.frontPicBase64 = frontPicBase64;
        this.city = city;
    }
}
