/*
 * Chart view base that supplies default padding arrays for bar or line charts and for pie charts,
 * given in dp and converted to pixels for the current screen.
 */
package com.lorvania.base.view;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

public class DefaultChartView extends ChartView {
    public DefaultChartView(Context context) {
        super(context);
    }

    public DefaultChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected int[] getBarLnDefaultSpadding() {
        // Returns a new array on each call, so callers may change it. On a density-2 screen, 40
        // and 20 dp become about 80 and 40 px.
        return new int[] {
                DensityUtil.dip2px(getContext(), 40),
                DensityUtil.dip2px(getContext(), 20),
                DensityUtil.dip2px(getContext(), 20),
                DensityUtil.dip2px(getContext(), 40)
        };
    }

    protected int[] getPieDefaultSpadding() {
        // The pie default has a larger second value, 65 dp.
        return new int[] {
                DensityUtil.dip2px(getContext(), 20),
                DensityUtil.dip2px(getContext(), 65),
                DensityUtil.dip2px(getContext(), 20),
                DensityUtil.dip2px(getContext(), 20)
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        // Only delegates to ChartView.
        super.onSizeChanged(w, h, ow, oh);
    }
}
