/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.AxesChart (library not served), the base of the
 * charts with a data axis and a category axis. It draws the grid and the axes' labels (through
 * their formatters), then the series that the subclass places, clipped to the plot area. The item
 * label formatter is kept; this stand-in draws no item labels and no legend.
 */
package org.xclcharts.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import org.xclcharts.common.DrawHelper;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.renderer.axis.CategoryAxis;
import org.xclcharts.renderer.axis.DataAxis;
import org.xclcharts.renderer.line.PlotLine;
import org.xclcharts.renderer.plot.PlotArea;

import java.util.ArrayList;
import java.util.List;

public abstract class AxesChart extends XChart {

    protected static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    private final DataAxis mDataAxis = new DataAxis();
    private final CategoryAxis mCategoryAxis = new CategoryAxis();
    private XEnum.AxisLocation mCategoryAxisLocation = XEnum.AxisLocation.BOTTOM;
    private IFormatterDoubleCallBack mItemLabelFormatter;
    private List<String> mCategories = new ArrayList<>();

    public DataAxis getDataAxis() {
        return mDataAxis;
    }

    public CategoryAxis getCategoryAxis() {
        return mCategoryAxis;
    }

    /**
     * The location is stored but never read in this stub: category labels and tick marks are
     * always drawn along the plot's bottom edge, unlike XCL-Charts, which places the category axis
     * on the side that is set.
     */
    public void setCategoryAxisLocation(XEnum.AxisLocation location) {
        mCategoryAxisLocation = location;
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        mItemLabelFormatter = formatter;
    }

    public void setCategories(List<String> categories) {
        mCategories = categories;
    }

    protected List<String> getCategories() {
        return mCategories;
    }

    /** x of the category at index, over the plot's data width starting at its left edge. */
    protected abstract float categoryX(int index);

    protected abstract void drawSeries(Canvas canvas);

    /** y of a value; values outside the axis range stay on the plot's edge. */
    protected float valueToY(double value) {
        PlotArea p = getPlotArea();
        double min = mDataAxis.getAxisMin();
        double max = mDataAxis.getAxisMax();
        if (max <= min) {
            return p.getBottom();
        }
        double share = Math.max(0, Math.min(1, (value - min) / (max - min)));
        return (float) (p.getBottom() - share * (p.getBottom() - p.getTop()));
    }

    @Override
    protected void draw(Canvas canvas) {
        PlotArea p = getPlotArea();
        Paint gridPaint = getPlotGrid().getHorizontalLinePaint();
        if (getPlotGrid().getHorizontalLineStyle() == XEnum.LineStyle.DASH && gridPaint.getPathEffect() == null) {
            gridPaint.setPathEffect(new DashPathEffect(new float[]{4 * DENSITY, 4 * DENSITY}, 0));
        }
        Paint dataLabelPaint = mDataAxis.getTickLabelPaint();
        dataLabelPaint.setTextAlign(Paint.Align.RIGHT);
        float labelShift = DrawHelper.getInstance().getPaintFontHeight(dataLabelPaint) / 3;
        for (double tick : mDataAxis.getTickValues()) {
            float y = valueToY(tick);
            if (getPlotGrid().isShowHorizontalLines()) {
                canvas.drawLine(p.getLeft(), y, p.getRight(), y, gridPaint);
            }
            if (mDataAxis.isShow()) {
                if (mDataAxis.isTickMarksVisible()) {
                    canvas.drawLine(p.getLeft() - 4 * DENSITY, y, p.getLeft(), y, mDataAxis.getAxisPaint());
                }
                canvas.drawText(mDataAxis.getFormatterLabel(Double.toString(tick)),
                        p.getLeft() - 6 * DENSITY, y + labelShift, dataLabelPaint);
            }
        }
        if (mDataAxis.isShow() && mDataAxis.isAxisLineVisible()) {
            canvas.drawLine(p.getLeft(), p.getTop(), p.getLeft(), p.getBottom(), mDataAxis.getAxisPaint());
        }
        if (mCategoryAxis.isAxisLineVisible()) {
            canvas.drawLine(p.getLeft(), p.getBottom(), p.getRight(), p.getBottom(), mCategoryAxis.getAxisPaint());
        }

        // Category labels and series move with the pan; labels may reach into the padding.
        canvas.save();
        canvas.clipRect(p.getLeft() / 2, 0, (p.getRight() + getWidth()) / 2, getHeight());
        canvas.translate(getTranslateX(), 0);
        Paint categoryLabelPaint = mCategoryAxis.getTickLabelPaint();
        categoryLabelPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = p.getBottom() + mCategoryAxis.getTickLabelMargin()
                + DrawHelper.getInstance().getPaintFontHeight(categoryLabelPaint) / 3;
        int step = Math.max(1, (int) Math.round(mCategoryAxis.getAxisSteps()));
        for (int i = 0; i < mCategories.size(); i += step) {
            float x = categoryX(i);
            if (mCategoryAxis.isTickMarksVisible()) {
                canvas.drawLine(x, p.getBottom(), x, p.getBottom() + 4 * DENSITY, mCategoryAxis.getAxisPaint());
            }
            canvas.drawText(mCategoryAxis.getFormatterLabel(mCategories.get(i)), x, labelY, categoryLabelPaint);
        }
        canvas.restore();

        canvas.save();
        canvas.clipRect(p.getLeft(), 0, p.getRight(), getHeight());
        canvas.translate(getTranslateX(), 0);
        drawSeries(canvas);
        canvas.restore();
    }

    /** Draws a series as straight segments through the points, then its dots. */
    protected void drawLine(Canvas canvas, List<float[]> points, PlotLine line) {
        if (points.isEmpty()) {
            return;
        }
        Paint linePaint = line.getLinePaint();
        linePaint.setStyle(Paint.Style.STROKE);
        if (line.getLineStyle() == XEnum.LineStyle.DASH && linePaint.getPathEffect() == null) {
            linePaint.setPathEffect(new DashPathEffect(new float[]{4 * DENSITY, 4 * DENSITY}, 0));
        }
        Path path = new Path();
        path.moveTo(points.get(0)[0], points.get(0)[1]);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i)[0], points.get(i)[1]);
        }
        canvas.drawPath(path, linePaint);
        if (line.getDotStyle() == XEnum.DotStyle.HIDE) {
            return;
        }
        Paint dotPaint = line.getDotPaint();
        dotPaint.setStyle(line.getDotStyle() == XEnum.DotStyle.RING ? Paint.Style.STROKE : Paint.Style.FILL);
        for (float[] point : points) {
            canvas.drawCircle(point[0], point[1], 3 * DENSITY, dotPaint);
        }
    }
}
