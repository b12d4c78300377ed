/*
 * Serialized to JSON by Gson with the field names as keys, so renaming a field changes what the
 * server receives.
 */
package com.lorvania.app.bean.request;

/**
 * Application for a teacher or school-staff account.
 */
public class ApplyTeacherRequest {

    /**
     * Certificate picture as Base64 text, sent inline in the JSON body.
     */
    private String certificatesBase64;
    private String className;
    private int custID;
    private String name;
    private String gradeName;
    private int schoolId;
    private String schoolName;
    /**
     * The user type is sent as text.
     */
    private String userType;

    public ApplyTeacherRequest(String certificatesBase64, String className, int custID, String name, String gradeName, int schoolId, String schoolName, String userType) {
        this.certificatesBase64 = certificatesBase64;
        this.className = className;
        this.custID = custID;
        this.name = name;
        this.gradeName = gradeName;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.userType = userType;
    }
}
