/*
 * Holds a list of caution entries, where each entry pairs a day count with a degree given both as
 * an int and as a string. The outer object receives its list in the constructor and exposes it
 * through a getter and setter. toString prints the list through each entry's own toString.
 */
package com.lorvania.app.bean;

import java.util.List;

public class CautionResponse {

    /**
     * 这个就是提示字段
     */
    private List<CautionListBean> cautionList;

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getCautionList. A null list is kept and prints as "null".
     */
    public CautionResponse(List<CautionListBean> cautionList) {
        this.cautionList = cautionList;
    }

    public List<CautionListBean> getCautionList() {
        return cautionList;
    }

    public void setCautionList(List<CautionListBean> cautionList) {
        this.cautionList = cautionList;
    }

    @Override
    public String toString() {
        return "CautionResponse{" +
                "cautionList=" + cautionList +
                '}';
    }

    public static class CautionListBean {

        private int days;
        private int degrees;
        private String degreesStr;

        /**
         * degrees and degreesStr are set independently, and nothing here keeps the string matching
         * the number.
         */
        public CautionListBean(int days, int degrees, String degreesStr) {
            this.days = days;
            this.degrees = degrees;
            this.degreesStr = degreesStr;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getDegrees() {
            return degrees;
        }

        public void setDegrees(int degrees) {
            this.degrees = degrees;
        }

        public String getDegreesStr() {
            return degreesStr;
        }

        public void setDegreesStr(String degreesStr) {
            this.degreesStr = degreesStr;
        }


        @Override
        public String toString() {
            return "CautionListBean{" +
                    "days=" + days +
                    ", degrees=" + degrees +
                    ", degreesStr='" + degreesStr + '\'' +
                    '}';
        }
    }
}
