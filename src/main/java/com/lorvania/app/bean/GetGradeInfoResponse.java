/*
 * Grade and class names parsed from the server; a list is null when the answer omits it.
 */
package com.lorvania.app.bean;

import java.util.List;

/**
 * Grades and classes a school offers.
 */
public class GetGradeInfoResponse {

    private List<String> gradeList;
    private List<String> classList;

    public List<String> getGradeList() {
        return gradeList;
    }

    public List<String> getClassList() {
        return classList;
    }
}
