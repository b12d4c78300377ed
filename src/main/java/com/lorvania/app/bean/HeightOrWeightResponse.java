/*
 * Bundles two lists of dated points, one for height and one for weight, that share the
 * HeightOrWeightBean type. Both lists are passed in together through the constructor, and the
 * setters can replace them one at a time. toString prints each list through the beans' own
 * toString.
 */
package com.lorvania.app.bean;

import java.util.List;

public class HeightOrWeightResponse {
    private List<HeightOrWeightBean> heightList;
    private List<HeightOrWeightBean> weightList;

    /**
     * The list references are kept as given, not copied, and either one may be null.
     */
    public HeightOrWeightResponse(List<HeightOrWeightBean> heightList, List<HeightOrWeightBean> weightList) {
        this.heightList = heightList;
        this.weightList = weightList;
    }

    public List<HeightOrWeightBean> getHeightList() {
        return heightList;
    }

    public void setHeightList(List<HeightOrWeightBean> heightList) {
        this.heightList = heightList;
    }

    public List<HeightOrWeightBean> getWeightList() {
        return weightList;
    }

    public void setWeightList(List<HeightOrWeightBean> weightList) {
        this.weightList = weightList;
    }

    @Override
    public String toString() {
        return "HeightOrWeightResponse{" +
                "heightList=" + heightList +
                ", weightList=" + weightList +
                '}';
    }

    /**
     * Each point stores entryDate as an unparsed string next to its x and y doubles. For example,
     * new HeightOrWeightBean(date, 1, 120.5) prints x=1.0 because the int argument widens to
     * double.
     */
    public static class HeightOrWeightBean {

        private String entryDate;
        private double x;
        private double y;

        public HeightOrWeightBean(String entryDate, double x, double y) {
            this.entryDate = entryDate;
            this.x = x;
            this.y = y;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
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
            return "HeightOrWeightBean{" +
                    "entryDate='" + entryDate + '\'' +
                    ", x=" + x +
                    ", y=" + y +
                    '}';
        }
    }
}
