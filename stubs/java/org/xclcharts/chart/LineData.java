/*
 * Stand-in for XCL-Charts' org.xclcharts.chart.LineData (library not served): one line series,
 * a value per category.
 */
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.line.PlotLine;

import java.util.List;

public class LineData {

    private final String mKey;
    private final List<Double> mDataSet;
    private final PlotLine mPlotLine = new PlotLine();

    public LineData(String key, List<Double> dataSet, int color) {
        mKey = key;
        mDataSet = dataSet;
        mPlotLine.getLinePaint().setColor(color);
        mPlotLine.getDotPaint().setColor(color);
    }

    public void setDotStyle(XEnum.DotStyle style) {
        mPlotLine.setDotStyle(style);
    }

    public List<Double> getDataSet() {
        return mDataSet;
    }

    public PlotLine getPlotLine() {
        return mPlotLine;
    }
}
