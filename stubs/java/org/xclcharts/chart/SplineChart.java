/*
 * Stand-in for XCL-Charts' org.xclcharts.chart.SplineChart (library not served): each series is
 * drawn as plain straight segments through its (x, y) points, x placed between the category
 * axis minimum (plot left) and maximum (plot right); category i is labelled at x = i. The curve
 * style is kept, not drawn.
 */
package org.xclcharts.chart;

import android.graphics.Canvas;

import org.xclcharts.renderer.AxesChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotArea;

import java.util.ArrayList;
import java.util.List;

public class SplineChart extends AxesChart {

    private List<SplineData> mDataSource = new ArrayList<>();
    private double mCategoryAxisMax;
    private double mCategoryAxisMin;
    private XEnum.CrurveLineStyle mCrurveLineStyle;

    public void setDataSource(List<SplineData> dataSource) {
        mDataSource = dataSource;
    }

    public void setCategoryAxisMax(double max) {
        mCategoryAxisMax = max;
    }

    public void setCategoryAxisMin(double min) {
        mCategoryAxisMin = min;
    }

    public void setCrurveLineStyle(XEnum.CrurveLineStyle style) {
        mCrurveLineStyle = style;
    }

    private float xOf(double value) {
        PlotArea p = getPlotArea();
        double range = mCategoryAxisMax - mCategoryAxisMin;
        if (range <= 0) {
            return p.getLeft() + p.getDataWidth() / 2;
        }
        return (float) (p.getLeft() + (value - mCategoryAxisMin) / range * p.getDataWidth());
    }

    @Override
    protected float categoryX(int index) {
        return xOf(index);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (SplineData data : mDataSource) {
            List<float[]> points = new ArrayList<>();
            for (PointD point : data.getDataSet()) {
                points.add(new float[]{xOf(point.x), valueToY(point.y)});
            }
            drawLine(canvas, points, data.getPlotLine());
        }
    }
}
