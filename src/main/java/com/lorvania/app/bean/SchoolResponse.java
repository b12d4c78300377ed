/*
 * Search answer parsed by Gson: a list of schools, each giving the id and name that
 * ApplyTeacherRequest and UpdateCustomInforRequest take as schoolId and schoolName.
 */
package com.lorvania.app.bean;

import java.util.List;

/**
 * Schools found by a search.
 */
public class SchoolResponse {

    private List<SchoolListBean> schoolList;

    public List<SchoolListBean> getSchoolList() {
        return schoolList;
    }

    /**
     * One school found.
     */
    public static class SchoolListBean {

        private int schoolId;
        private String schoolName;

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
