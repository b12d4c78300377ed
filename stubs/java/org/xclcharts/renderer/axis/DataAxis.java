/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.axis.DataAxis (library not served): the value
 * range, its ticks (from the minimum, one step apart, up to the maximum) and the standard value
 * that bars grow from once enabled.
 */
package org.xclcharts.renderer.axis;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataAxis extends XYAxis {

    private double mAxisMax = 100;
    private double mAxisMin;
    private double mAxisStd;
    private boolean mAxisStdEnabled;
    private double mDetailModeSteps;
    private boolean mVisible = true;

    public void setAxisMax(double max) {
        mAxisMax = max;
    }

    public double getAxisMax() {
        return mAxisMax;
    }

    public void setAxisMin(double min) {
        mAxisMin = min;
    }

    public double getAxisMin() {
        return mAxisMin;
    }

    public void setAxisStd(double std) {
        mAxisStd = std;
    }

    public void enabledAxisStd() {
        mAxisStdEnabled = true;
    }

    /** The value bars start from: the enabled standard kept inside the range, else the minimum. */
    public double getBaseValue() {
        return mAxisStdEnabled ? Math.max(mAxisMin, Math.min(mAxisMax, mAxisStd)) : mAxisMin;
    }

    public void setDetailModeSteps(double steps) {
        mDetailModeSteps = steps;
    }

    public void hide() {
        mVisible = false;
    }

    public boolean isShow() {
        return mVisible;
    }

    public List<Double> getTickValues() {
        List<Double> ticks = new ArrayList<>();
        if (getAxisSteps() <= 0 || mAxisMax <= mAxisMin) {
            ticks.add(mAxisMin);
            return ticks;
        }
        BigDecimal step = BigDecimal.valueOf(getAxisSteps());
        for (BigDecimal v = BigDecimal.valueOf(mAxisMin); v.doubleValue() <= mAxisMax + 1e-9; v = v.add(step)) {
            ticks.add(v.doubleValue());
        }
        return ticks;
    }
}
