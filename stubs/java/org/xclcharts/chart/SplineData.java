/*
 * Stand-in for XCL-Charts' org.xclcharts.chart.SplineData (library not served): one series of
 * (x, y) points.
 */
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.line.PlotLine;

import java.util.List;

public class SplineData {

    private final String mKey;
    private final List<PointD> mDataSet;
    private final PlotLine mPlotLine = new PlotLine();

    public SplineData(String key, List<PointD> dataSet, int color) {
        mKey = key;
        mDataSet = dataSet;
        mPlotLine.getLinePaint().setColor(color);
        mPlotLine.getDotPaint().setColor(color);
    }

    public Paint getLinePaint() {
        return mPlotLine.getLinePaint();
    }

    public void setLineStyle(XEnum.LineStyle style) {
        mPlotLine.setLineStyle(style);
    }

    public void setDotStyle(XEnum.DotStyle style) {
        mPlotLine.setDotStyle(style);
    }

    public PlotLine getPlotLine() {
        return mPlotLine;
    }

    public List<PointD> getDataSet() {
        return mDataSet;
    }
}
