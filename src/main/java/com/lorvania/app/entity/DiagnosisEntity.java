/*
 * Plain bean with a getter and setter for each field; fastjson fills it through the setters,
 * matching JSON keys to the property names.
 */
package com.lorvania.app.entity;

/**
 * One diagnosis archive type, read by fastjson from res/raw/data0.
 */
public class DiagnosisEntity {

    /**
     * A key absent from the JSON leaves the field null.
     */
    private String id;
    private String title;
    private String title2;
    private String txt1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTxt1() {
        return txt1;
    }

    public void setTxt1(String txt1) {
        this.txt1 = txt1;
    }
}
