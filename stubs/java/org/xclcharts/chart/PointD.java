/*
 * Stand-in for XCL-Charts' org.xclcharts.chart.PointD (library not served): a point of a spline.
 */
package org.xclcharts.chart;

public class PointD {

    public double x;
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
