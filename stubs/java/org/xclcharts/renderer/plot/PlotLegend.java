/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.plot.PlotLegend (library not served). This
 * stand-in draws no legend; it keeps whether the chart hid it.
 */
package org.xclcharts.renderer.plot;

public class PlotLegend {

    private boolean mVisible = true;

    public void hide() {
        mVisible = false;
    }
}
