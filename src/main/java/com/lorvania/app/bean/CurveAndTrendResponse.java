/*
 * Groups chart data into four lists: a curve list and a trend list for the left side, and the same
 * pair for the right side. Curve points carry a check date with x and y, while trend points carry
 * only x and y. All fields start null or zero and are filled through setters. toString walks the
 * nested lists through each bean's toString.
 */
package com.lorvania.app.bean;

import java.util.List;

public class CurveAndTrendResponse {

    private List<CurveListBean> leftCurveList;

    private List<TrendListBean> leftTrendList;

    private List<CurveListBean> rightCurveList;

    private List<TrendListBean> rightTrendList;

    /**
     * The left and right lists are independent, so nothing requires them to have the same length
     * or matching dates.
     */
    public List<CurveListBean> getLeftCurveList() {
        return leftCurveList;
    }

    public void setLeftCurveList(List<CurveListBean> leftCurveList) {
        this.leftCurveList = leftCurveList;
    }

    public List<TrendListBean> getLeftTrendList() {
        return leftTrendList;
    }

    public void setLeftTrendList(List<TrendListBean> leftTrendList) {
        this.leftTrendList = leftTrendList;
    }

    public List<CurveListBean> getRightCurveList() {
        return rightCurveList;
    }

    public void setRightCurveList(List<CurveListBean> rightCurveList) {
        this.rightCurveList = rightCurveList;
    }

    public List<TrendListBean> getRightTrendList() {
        return rightTrendList;
    }

    public void setRightTrendList(List<TrendListBean> rightTrendList) {
        this.rightTrendList = rightTrendList;
    }

    @Override
    public String toString() {
        return "CurveAndTrendResponse{" +
                "leftCurveList=" + leftCurveList +
                ", leftTrendList=" + leftTrendList +
                ", rightCurveList=" + rightCurveList +
                ", rightTrendList=" + rightTrendList +
                '}';
    }

    /**
     * checkDate is kept as a plain string beside the two double coordinates, and no parsing or
     * format check happens here.
     */
    public static class CurveListBean {

        private String checkDate;//测量时间
        private double x;
        private double y;

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }


        @Override
        public String toString() {
            return "CurveListBean{" +
                    "checkDate='" + checkDate + '\'' +
                    ", x=" + x +
                    ", y=" + y +
                    '}';
        }
    }

    /**
     * Unlike CurveListBean, this point has no date field. An unset coordinate keeps the double
     * default and prints as "x=0.0".
     */
    public static class TrendListBean {
        private double x;
        private double y;//数值

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "TrendListBean{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }
}
