/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.XChart (library not served), the base of every
 * chart: the chart's size and padding give the plot area; a horizontal pan shifts the data
 * across the extra plot width. Scale and precision switches are only kept.
 */
package org.xclcharts.renderer;

import android.graphics.Canvas;

import org.xclcharts.renderer.plot.PlotArea;
import org.xclcharts.renderer.plot.PlotGrid;
import org.xclcharts.renderer.plot.PlotLegend;

public abstract class XChart {

    private float mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    private float mWidth, mHeight;
    private final PlotArea mPlotArea = new PlotArea();
    private final PlotLegend mPlotLegend = new PlotLegend();
    private final PlotGrid mPlotGrid = new PlotGrid();
    private boolean mScaleEnabled = true;
    private boolean mHighPrecision = true;
    private XEnum.PanMode mPanMode;
    private float mTranslateX;

    public void setPadding(float left, float top, float right, float bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public void setChartRange(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public PlotArea getPlotArea() {
        return mPlotArea;
    }

    public PlotLegend getPlotLegend() {
        return mPlotLegend;
    }

    public PlotGrid getPlotGrid() {
        return mPlotGrid;
    }

    public void disableScale() {
        mScaleEnabled = false;
    }

    public void disableHighPrecision() {
        mHighPrecision = false;
    }

    public void setPlotPanMode(XEnum.PanMode mode) {
        mPanMode = mode;
    }

    public XEnum.PanMode getPlotPanMode() {
        return mPanMode;
    }

    /** Moves the data by dx pixels, at most by the plot area's extra width. */
    public void panBy(float dx) {
        mTranslateX = Math.max(-mPlotArea.getExtWidth(), Math.min(0, mTranslateX + dx));
    }

    protected float getTranslateX() {
        return Math.max(-mPlotArea.getExtWidth(), mTranslateX);
    }

    public boolean render(Canvas canvas) throws Exception {
        if (mWidth <= 0 || mHeight <= 0) {
            return false;
        }
        mPlotArea.set(mPaddingLeft, mPaddingTop, mWidth - mPaddingRight, mHeight - mPaddingBottom);
        draw(canvas);
        return true;
    }

    protected abstract void draw(Canvas canvas);
}
