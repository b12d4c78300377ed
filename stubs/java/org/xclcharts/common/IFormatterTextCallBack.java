/*
 * Stand-in for XCL-Charts' org.xclcharts.common.IFormatterTextCallBack (library not served).
 */
package org.xclcharts.common;

public interface IFormatterTextCallBack {

    String textFormatter(String value);
}
