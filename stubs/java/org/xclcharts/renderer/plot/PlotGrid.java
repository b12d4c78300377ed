/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.plot.PlotGrid (library not served): horizontal
 * grid lines at the data axis ticks, hidden until shown.
 */
package org.xclcharts.renderer.plot;

import android.graphics.Color;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class PlotGrid {

    private final Paint mHorizontalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XEnum.LineStyle mHorizontalLineStyle;
    private boolean mShowHorizontalLines;

    public PlotGrid() {
        mHorizontalLinePaint.setStyle(Paint.Style.STROKE);
        mHorizontalLinePaint.setColor(Color.LTGRAY);
    }

    public void setHorizontalLineStyle(XEnum.LineStyle style) {
        mHorizontalLineStyle = style;
    }

    public XEnum.LineStyle getHorizontalLineStyle() {
        return mHorizontalLineStyle;
    }

    public Paint getHorizontalLinePaint() {
        return mHorizontalLinePaint;
    }

    public void showHorizontalLines() {
        mShowHorizontalLines = true;
    }

    public void hideHorizontalLines() {
        mShowHorizontalLines = false;
    }

    public boolean isShowHorizontalLines() {
        return mShowHorizontalLines;
    }
}
