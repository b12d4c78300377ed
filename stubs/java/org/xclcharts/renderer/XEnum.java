/*
 * Stand-in for XCL-Charts' org.xclcharts.renderer.XEnum (library not served): the chart options
 * the app sets.
 */
package org.xclcharts.renderer;

public class XEnum {

    public enum AxisLocation { BOTTOM }

    public enum BarCenterStyle { SPACE, TICKMARKS }

    public enum BarStyle { ROUNDBAR }

    public enum CrurveLineStyle { BEZIERCURVE, BEELINE }

    public enum DotStyle { HIDE, DOT, RING }

    public enum LineStyle { DASH }

    public enum PanMode { HORIZONTAL }
}
