package com.lorvania.app.bean;

import java.util.List;

/**
 * Weekly near-vision increases with the trend lines of both eyes.
 */
public class SPHOfWeekResponse {

    private List<SphListBean> sphList;
    private List<TrendListBean> leftTrendList;
    private List<TrendListBean> rightTrendList;

    public List<SphListBean> getSphList() {
        return sphList;
    }

    public List<TrendListBean> getLeftTrendList() {
        return leftTrendList;
    }

    public List<TrendListBean> getRightTrendList() {
        return rightTrendList;
    }

    /**
     * Weekly increase of both eyes; the values are degrees, whole numbers as in GetCurveDetailResponse.
     */
    public static class SphListBean {

        private String firstDayOfWeek;
        private String weekStr;
        private int leftValue;
        private int rightValue;

        public String getFirstDayOfWeek() {
            return firstDayOfWeek;
        }

        public String getWeekStr() {
            return weekStr;
        }

        public int getLeftValue() {
            return leftValue;
        }

        public int getRightValue() {
            return rightValue;
        }
    }

    /**
     * One point of a trend line.
     */
    public static class TrendListBean {

        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
