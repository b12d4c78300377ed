/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.axis.XYAxis (library not served): what both
 * axes share. A label formatter that throws falls back to the raw label text.
 */
package org.xclcharts.renderer.axis;

import android.graphics.Color;
import android.graphics.Paint;

import org.xclcharts.common.IFormatterTextCallBack;

public class XYAxis {

    private final Paint mTickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mAxisLineVisible = true;
    private boolean mTickMarksVisible = true;
    private double mAxisSteps;
    private IFormatterTextCallBack mLabelFormatter;

    public XYAxis() {
        mTickLabelPaint.setColor(Color.DKGRAY);
        mAxisPaint.setColor(Color.GRAY);
    }

    public Paint getTickLabelPaint() {
        return mTickLabelPaint;
    }

    public Paint getAxisPaint() {
        return mAxisPaint;
    }

    public void hideAxisLine() {
        mAxisLineVisible = false;
    }

    public boolean isAxisLineVisible() {
        return mAxisLineVisible;
    }

    public void hideTickMarks() {
        mTickMarksVisible = false;
    }

    public boolean isTickMarksVisible() {
        return mTickMarksVisible;
    }

    public void setAxisSteps(double steps) {
        mAxisSteps = steps;
    }

    public double getAxisSteps() {
        return mAxisSteps;
    }

    public void setLabelFormatter(IFormatterTextCallBack formatter) {
        mLabelFormatter = formatter;
    }

    public String getFormatterLabel(String text) {
        if (mLabelFormatter == null) {
            return text;
        }
        try {
            return mLabelFormatter.textFormatter(text);
        } catch (Exception e) {
            return text;
        }
    }
}
