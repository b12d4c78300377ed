/*
 * The one constructor sets every field. Gson leaves null strings and a null headPicture out of the
 * body, but always sends the int fields, 0 included.
 */
package com.lorvania.app.bean.request;

/**
 * Profile of the user; empty values leave a field unchanged.
 */
public class UpdateCustomInforRequest {

    private int ageInput;
    private String birthday;
    private String email;
    /**
     * Nested object: it serializes as {"picBase64": ...} under headPicture rather than as a bare
     * string.
     */
    private HeadPictureBean headPicture;
    private String name;
    private String nickname;
    /**
     * Phone, age and sex carry the Input suffix in their keys, because the field names here are
     * written to JSON unchanged.
     */
    private String phoneNumberInput;
    private int schoolId;
    private String schoolName;
    private int sexInput;
    private String city;
    private String gradeName;
    private String className;

    public UpdateCustomInforRequest(int ageInput, String birthday, String email, HeadPictureBean headPicture, String name, String nickname, String phoneNumberInput, int schoolId, String schoolName, int sexInput, String city, String gradeName, String className) {
        this.ageInput = ageInput;
        this.birthday = birthday;
        this.email = email;
        this.headPicture = headPicture;
        this.name = name;
        this.nickname = nickname;
        this.phoneNumberInput = phoneNumberInput;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.sexInput = sexInput;
        this.city = city;
        this.gradeName = gradeName;
        this.className = className;
    }

    /**
     * Head picture as Base64.
     */
    public static class HeadPictureBean {

        private String picBase64;

        public HeadPictureBean(String picBase64) {
            this.picBase64 = picBase64;
        }
    }
}
