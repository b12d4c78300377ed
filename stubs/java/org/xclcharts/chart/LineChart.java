/*
 * Stand-in for XCL-Charts' org.xclcharts.chart.LineChart (library not served): each series is a
 * plain line through its values, one per category, the categories spread from the plot's left
 * edge to its right edge.
 */
package org.xclcharts.chart;

import android.graphics.Canvas;

import org.xclcharts.renderer.AxesChart;
import org.xclcharts.renderer.plot.PlotArea;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends AxesChart {

    private List<LineData> mDataSource = new ArrayList<>();

    public void setDataSource(List<LineData> dataSource) {
        mDataSource = dataSource;
    }

    @Override
    protected float categoryX(int index) {
        PlotArea p = getPlotArea();
        int count = getCategories().size();
        for (LineData data : mDataSource) {
            count = Math.max(count, data.getDataSet().size());
        }
        if (count <= 1) {
            return p.getLeft() + p.getDataWidth() / 2;
        }
        return p.getLeft() + index * p.getDataWidth() / (count - 1);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (LineData data : mDataSource) {
            List<float[]> points = new ArrayList<>();
            List<Double> values = data.getDataSet();
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) != null) {
                    points.add(new float[]{categoryX(i), valueToY(values.get(i))});
                }
            }
            drawLine(canvas, points, data.getPlotLine());
        }
    }
}
