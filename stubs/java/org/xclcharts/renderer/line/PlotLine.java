/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.line.PlotLine (library not served): how one
 * series line and its dots are painted.
 */
package org.xclcharts.renderer.line;

import android.content.res.Resources;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class PlotLine {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XEnum.DotStyle mDotStyle = XEnum.DotStyle.DOT;
    private XEnum.LineStyle mLineStyle;

    public PlotLine() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
    }

    public Paint getLinePaint() {
        return mLinePaint;
    }

    public Paint getDotPaint() {
        return mDotPaint;
    }

    public void setDotStyle(XEnum.DotStyle style) {
        mDotStyle = style;
    }

    public XEnum.DotStyle getDotStyle() {
        return mDotStyle;
    }

    public void setLineStyle(XEnum.LineStyle style) {
        mLineStyle = style;
    }

    public XEnum.LineStyle getLineStyle() {
        return mLineStyle;
    }
}
