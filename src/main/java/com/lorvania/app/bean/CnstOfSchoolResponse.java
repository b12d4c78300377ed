/*
 * Carries two string lists, one of provinces and one of school types, filled through setters after
 * construction.
 */
package com.lorvania.app.bean;

import java.util.List;

public class CnstOfSchoolResponse {

    private List<String> provinceList;//省份集合
    private List<String> schoolTypeList;//学校类型集合

    /**
     * Both lists stay null until their setters run, because no constructor fills them.
     */
    public List<String> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<String> provinceList) {
        this.provinceList = provinceList;
    }

    public List<String> getSchoolTypeList() {
        return schoolTypeList;
    }

    public void setSchoolTypeList(List<String> schoolTypeList) {
        this.schoolTypeList = schoolTypeList;
    }

    @Override
    public String toString() {
        return "CnstOfSchoolResponse{" +
                "provinceList=" + provinceList +
                ", schoolTypeList=" + schoolTypeList +
                '}';
    }
}
