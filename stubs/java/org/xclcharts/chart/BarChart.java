/*
 * Stand-in for XCL-Charts' org.xclcharts.chart.BarChart (library not served): each category gets
 * a group of bars, one per series side by side, growing from the data axis base value. With
 * BarCenterStyle.SPACE a group sits in the middle of its category slot, with TICKMARKS on
 * evenly spaced tick marks inside the plot. Custom lines are kept, not drawn.
 */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.renderer.AxesChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.bar.Bar;
import org.xclcharts.renderer.plot.PlotArea;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends AxesChart {

    private final Bar mBar = new Bar();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<BarData> mDataSource = new ArrayList<>();
    private List<CustomLineData> mCustomLines;
    private XEnum.BarCenterStyle mBarCenterStyle = XEnum.BarCenterStyle.SPACE;

    public void setDataSource(List<BarData> dataSource) {
        mDataSource = dataSource;
    }

    public Bar getBar() {
        return mBar;
    }

    public void setCustomLines(List<CustomLineData> customLines) {
        mCustomLines = customLines;
    }

    public void setBarCenterStyle(XEnum.BarCenterStyle style) {
        mBarCenterStyle = style;
    }

    private int categoryCount() {
        int count = getCategories().size();
        for (BarData data : mDataSource) {
            count = Math.max(count, data.getDataSet().size());
        }
        return Math.max(1, count);
    }

    @Override
    protected float categoryX(int index) {
        PlotArea p = getPlotArea();
        int count = categoryCount();
        if (mBarCenterStyle == XEnum.BarCenterStyle.TICKMARKS) {
            return p.getLeft() + (index + 1) * p.getDataWidth() / (count + 1);
        }
        return p.getLeft() + (index + 0.5f) * p.getDataWidth() / count;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        int series = mDataSource.size();
        if (series == 0) {
            return;
        }
        int count = categoryCount();
        float slot = getPlotArea().getDataWidth()
                / (mBarCenterStyle == XEnum.BarCenterStyle.TICKMARKS ? count + 1 : count);
        float barWidth = slot * (1 - mBar.getBarInnerMargin()) / series;
        if (mBar.getBarMaxPxWidth() > 0) {
            barWidth = Math.min(barWidth, mBar.getBarMaxPxWidth());
        }
        float baseY = valueToY(getDataAxis().getBaseValue());
        float radius = Math.min(mBar.getBarRoundRadius(), barWidth / 2);
        RectF rect = new RectF();
        for (int s = 0; s < series; s++) {
            BarData data = mDataSource.get(s);
            List<Double> values = data.getDataSet();
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) == null) {
                    continue;
                }
                float y = valueToY(values.get(i));
                float left = categoryX(i) - series * barWidth / 2 + s * barWidth;
                rect.set(left, Math.min(y, baseY), left + barWidth, Math.max(y, baseY));
                mBarPaint.setColor(data.getColor(i));
                if (mBar.getBarStyle() == XEnum.BarStyle.ROUNDBAR) {
                    canvas.drawRoundRect(rect, radius, radius, mBarPaint);
                } else {
                    canvas.drawRect(rect, mBarPaint);
                }
            }
        }
    }
}
