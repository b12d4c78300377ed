/*
 * Stand-in for XCL-Charts' org.xclcharts.chart.CustomLineData (library not served). The app only
 * hands the bar chart an empty list of these, so the type has no members.
 */
package org.xclcharts.chart;

public class CustomLineData {
}
