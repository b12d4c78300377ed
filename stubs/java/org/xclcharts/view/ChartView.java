/*
 * Stand-in for XCL-Charts' org.xclcharts.view.ChartView (library not served): a View whose onDraw
 * calls render(Canvas), which the app's charts override; an exception there is logged. bindTouch
 * lets a horizontal drag on the given view pan a chart set to PanMode.HORIZONTAL.
 */
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;

public class ChartView extends View {

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void render(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            render(canvas);
        } catch (Exception e) {
            Log.e("ChartView", e.toString());
        }
    }

    public void bindTouch(View view, final XChart chart) {
        view.setOnTouchListener(new OnTouchListener() {
            private float mLastX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart.getPlotPanMode() != XEnum.PanMode.HORIZONTAL) {
                    return false;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    chart.panBy(event.getX() - mLastX);
                    v.invalidate();
                }
                mLastX = event.getX();
                return true;
            }
        });
    }

    public void refreshChart() {
        invalidate();
    }
}
