/*
 * Stand-in for XCL-Charts' org.xclcharts.common.IFormatterDoubleCallBack (library not served).
 */
package org.xclcharts.common;

public interface IFormatterDoubleCallBack {

    String doubleFormatter(Double value);
}
