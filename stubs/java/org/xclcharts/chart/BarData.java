/*
 * Stand-in for XCL-Charts' org.xclcharts.chart.BarData (library not served): one bar series, its
 * values by category and its colour, or one colour per bar when dataColor is given.
 */
package org.xclcharts.chart;

import java.util.List;

public class BarData {

    private final String mKey;
    private final List<Double> mDataSet;
    private final List<Integer> mDataColor;
    private final Integer mColor;

    public BarData(String key, List<Double> dataSet, List<Integer> dataColor, Integer color) {
        mKey = key;
        mDataSet = dataSet;
        mDataColor = dataColor;
        mColor = color;
    }

    public List<Double> getDataSet() {
        return mDataSet;
    }

    public int getColor(int index) {
        if (mDataColor != null && index < mDataColor.size() && mDataColor.get(index) != null) {
            return mDataColor.get(index);
        }
        return mColor == null ? 0xFF888888 : mColor;
    }
}
