/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.plot.PlotArea (library not served): the visible
 * plot rectangle, plus an extra width the data may run past it (seen by panning).
 */
package org.xclcharts.renderer.plot;

public class PlotArea {

    private float mLeft, mTop, mRight, mBottom;
    private float mExtWidth;

    public void set(float left, float top, float right, float bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public float getLeft() {
        return mLeft;
    }

    public float getTop() {
        return mTop;
    }

    public float getRight() {
        return mRight;
    }

    public float getBottom() {
        return mBottom;
    }

    public void extWidth(float width) {
        mExtWidth = Math.max(0, width);
    }

    public float getExtWidth() {
        return mExtWidth;
    }

    /** Width the data is spread over: the visible width plus the extra width. */
    public float getDataWidth() {
        return mRight - mLeft + mExtWidth;
    }
}
