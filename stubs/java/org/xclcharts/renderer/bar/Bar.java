/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.bar.Bar (library not served): bar width limit,
 * the share of a category slot left empty, corner radius and style.
 */
package org.xclcharts.renderer.bar;

import org.xclcharts.renderer.XEnum;

public class Bar {

    private float mBarMaxPxWidth;
    private float mBarInnerMargin = 0.2f;
    private int mBarRoundRadius;
    private XEnum.BarStyle mBarStyle;

    public void setBarMaxPxWidth(float width) {
        mBarMaxPxWidth = width;
    }

    public float getBarMaxPxWidth() {
        return mBarMaxPxWidth;
    }

    public void setBarInnerMargin(float margin) {
        mBarInnerMargin = margin;
    }

    public float getBarInnerMargin() {
        return mBarInnerMargin;
    }

    public void setBarRoundRadius(int radius) {
        mBarRoundRadius = radius;
    }

    public int getBarRoundRadius() {
        return mBarRoundRadius;
    }

    public void setBarStyle(XEnum.BarStyle style) {
        mBarStyle = style;
    }

    public XEnum.BarStyle getBarStyle() {
        return mBarStyle;
    }
}
