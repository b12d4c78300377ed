/*
 * Holds pixel sizes for 5 to 30 dp, computed through DensityUtil from the context returned by
 * MainApplication.getInstance() when the class is first initialised; later density changes do not
 * alter these stored ints.
 */
package com.lorvania.app.view;

import com.lorvania.app.base.MainApplication;

import org.xclcharts.common.DensityUtil;

public class ChartViewDipValue {
	public static int DIP_5 = DensityUtil.dip2px(MainApplication.getInstance(),
			5);
	public static int DIP_8 = DensityUtil.dip2px(MainApplication.getInstance(),
			8);
	public static int DIP_10 = DensityUtil.dip2px(
			MainApplication.getInstance(), 10);
	public static int DIP_15 = DensityUtil.dip2px(
			MainApplication.getInstance(), 15);
	public static int DIP_20 = DensityUtil.dip2px(
			MainApplication.getInstance(), 20);
	public static int DIP_25 = DensityUtil.dip2px(
			MainApplication.getInstance(), 25);
	public static int DIP_30 = DensityUtil.dip2px(
			MainApplication.getInstance(), 30);
}
