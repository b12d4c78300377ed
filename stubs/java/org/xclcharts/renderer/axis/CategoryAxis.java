/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.axis.CategoryAxis (library not served): the
 * category labels' distance below the plot area, and the label step.
 */
package org.xclcharts.renderer.axis;

public class CategoryAxis extends XYAxis {

    private int mTickLabelMargin;

    public void setTickLabelMargin(int margin) {
        mTickLabelMargin = margin;
    }

    public int getTickLabelMargin() {
        return mTickLabelMargin;
    }
}
