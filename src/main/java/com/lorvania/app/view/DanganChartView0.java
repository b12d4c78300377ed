/*
 * Draws height or weight records as a single series of rounded bars, one bar per record, with the
 * entry dates as category labels. Every constructor runs initView. Its last step, chartRender,
 * sets the padding, axis styling, grid, label formatters and a starting data range of 100 to 225.
 * refreshData later picks the height or weight range, empties and refills the same label and bar
 * lists that chartRender gave the chart, and calls the inherited refreshChart. onSizeChanged keeps
 * the chart's range in step with the view, and render draws the chart and then a 日期 caption past
 * the right end of the category axis.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.lorvania.app.bean.HeightOrWeightResponse;
import com.lorvania.base.view.DefaultChartView;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.CustomLineData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.DrawHelper;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;

/**
 * 身高体重图表
 */
public class DanganChartView0 extends DefaultChartView {
	/**
	 * Log tag for exceptions caught in render.
	 */
	private String TAG = getClass().getName();
	/**
	 * Last response given to refreshData(data, isHeight), stored even when null, so that
	 * refreshData(isHeight) can redraw it in the other mode.
	 */
	private HeightOrWeightResponse dataresp;

	private BarChart chart = new BarChart();

	private List<String> chartLabels = new LinkedList<String>();
	private List<BarData> chartData = new LinkedList<BarData>();
	private List<CustomLineData> mCustomLineDataset = new LinkedList<CustomLineData>();

	/**
	 * Reused on every render call to draw the extra date caption.
	 */
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DanganChartView0(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView();
	}
	public DanganChartView0(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	public DanganChartView0(Context context) {
		super(context);	
		
		initView();
	}
	

	
	/**
	 * Returns the stored response, which is null until refreshData(data, isHeight) has been called
	 * with data.
	 */
	public HeightOrWeightResponse getDataResp() {
		return dataresp;
	}

	/**
	 * Gives the chart the view's new width and height in pixels on each resize, so the plot area
	 * is recomputed from the real view size.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		//设置绘图区域大小
		chart.setChartRange(w,h);
	}

	/**
	 * The three helper calls run before chartRender, and chartRender passes the label and data
	 * lists to the chart.
	 */
	private void initView() {		

		chartLabels();
		chartDataSet();
		chartDesireLines();
		chartRender();
	}

	private void chartRender() {
		//设定图所在区域,（左，上，右，下）
		int[] paddings=new int[]{DensityUtil.dip2px(getContext(), 40),
				DensityUtil.dip2px(getContext(), 20),
				DensityUtil.dip2px(getContext(), 30),
				DensityUtil.dip2px(getContext(), 40)};
		// The dp values are converted per device, so on a density-2 screen this is 80, 40, 60, 80
		// px.
		chart.setPadding(paddings[0],paddings[1],paddings[2],paddings[3]);
		
		//去除坐标轴的线(X,Y轴)
		chart.getDataAxis().hideAxisLine();
		//去除刻度线
		chart.getDataAxis().hideTickMarks();
		//设置坐标轴刻度文本颜色
		chart.getDataAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));
		
		//去除坐标轴的线(X,Y轴)
		chart.getCategoryAxis().hideAxisLine();
		//去除刻度线
		chart.getCategoryAxis().hideTickMarks();
		chart.getCategoryAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));
		// Raw pixel margin between the category labels and the plot; render reads it back to place
		// the 日期 caption at the same height.
		chart.getCategoryAxis().setTickLabelMargin(50);	
		
		//设置char的数据源
		chart.setDataSource(chartData);
		//设置x轴的刻度文本
		chart.setCategories(chartLabels);
		//类目轴位于底部
		chart.setCategoryAxisLocation(XEnum.AxisLocation.BOTTOM);
		
		// 设置自定义线
		chart.setCustomLines(mCustomLineDataset);

		//--数据设置 图柱最大宽度
		chart.getBar().setBarMaxPxWidth(20f);
		
		// This matches the height branch of refreshData: 100 to 225 in steps of 25 gives ticks
		// 100, 125, 150, 175, 200, 225.
		chart.getDataAxis().setAxisMax(225);
		chart.getDataAxis().setAxisMin(100);
		chart.getDataAxis().setAxisSteps(25d);
		//数据轴标尺
		chart.getDataAxis().setAxisStd(0);
		// Passes zero detail steps on the data axis.
		chart.getDataAxis().setDetailModeSteps(0);
		chart.getDataAxis().enabledAxisStd();//enabledAxisStd 标尺  disableAxisStd 简洁风格
		
		//--网格绘制
		chart.getPlotGrid().setHorizontalLineStyle(XEnum.LineStyle.DASH);
		chart.getPlotGrid().getHorizontalLinePaint().setColor(Color.parseColor("#C7C7C7"));
		//显示横向网格线
		chart.getPlotGrid().showHorizontalLines();
		
		
		//数据坐标轴刻度值文本格式化 刻度值设置颜色和大小	//Y坐标轴
		chart.getDataAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_10);
		//最大刻度值不显示
		chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack(){
			// Parses the tick text, rounds it to a whole number and returns an empty string for
			// the tick equal to the current axis max. With the height range 200 shows as "200" and
			// 225 is blanked. Because the max is read on each call, the weight range blanks 125
			// instead.
			@Override
			public String textFormatter(String value) {
				Double tmp = Double.parseDouble(value);
				String label = new DecimalFormat("#0").format(tmp);
				if (tmp == chart.getDataAxis().getAxisMax()) {
					return "";
				} else {
					return label;
				}
								
			}		
		});
		
		//类目轴的样式设置
		chart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack(){
			// Expects an integer string and pads it to two digits, so "7" becomes "07" and "12"
			// stays "12"; any non-integer text throws NumberFormatException here.
			@Override
			public String textFormatter(String value){
			return String.format("%02d",Integer.parseInt(value));			
			}			
		});
		//横坐标的刻度值的显示   X坐标轴
		chart.getCategoryAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_8);
				
		
		//--数据项标签显示
		chart.setItemLabelFormatter(new IFormatterDoubleCallBack(){
			// Bar value labels are rounded to whole numbers, so 152.6 is shown as "153".
			@Override
			public String doubleFormatter(Double value) {
				String label = new DecimalFormat("#0").format(value);
				return label;
			}		
		});
		
		//是否显示图例标签
		chart.getPlotLegend().hide();//隐藏图列
		//图柱间隔距离
		chart.getBar().setBarInnerMargin(0.4f);

		
		//图柱圆角弧度设置
		chart.getBar().setBarRoundRadius(100);
		
		
		//---圆角方角
		chart.getBar().setBarStyle(XEnum.BarStyle.ROUNDBAR);
		 
		// --禁用高精度模式
		chart.disableHighPrecision();	
		
		//--拖动模式
		chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL); 	//横向拖动
		
		// Centres bars on the category tick marks.
		chart.setBarCenterStyle(XEnum.BarCenterStyle.TICKMARKS);	//整数增长的刻度	
		
	}

	/**
	 * Any exception from the chart or the caption is logged and dropped, so a failed frame leaves
	 * whatever was drawn before it rather than crashing the view.
	 */
	@Override
	public void render(Canvas canvas) {
		try {
			chart.render(canvas);
			
			//定义类目标签文本粉笔属性
			paint.setTextSize(ChartViewDipValue.DIP_8);
			paint.setColor(Color.parseColor("#C7C7C7"));	
			//设置粉笔对齐方式
			paint.setTextAlign(Paint.Align.RIGHT);
			//类目标签的文本与文本域的间距
			int labelmargin =
					chart.getCategoryAxis().getTickLabelMargin();
			
			// Caption baseline sits below the plot bottom by the tick label margin plus a third of
			// the category label font height, so it lines up with the category labels.
			float labelY = chart.getPlotArea().getBottom() +
					 labelmargin + DrawHelper.getInstance().getPaintFontHeight(chart.getCategoryAxis().getTickLabelPaint())/3;
				
			// The caption is right-aligned, so its text ends 26 dp past the plot's right edge,
			// inside the 30 dp right padding.
			float labelX = chart.getPlotArea().getRight()+ DensityUtil.dip2px(getContext(), 26);
		   
			canvas.drawText("日期", labelX ,labelY, paint);	
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}
	
	/**
	 * Redraws the stored response in the requested mode. Before any data has arrived it passes
	 * null, so only the axis range changes.
	 */
	public void refreshData(boolean isHeight){
		refreshData(dataresp,isHeight);
	}

	public void refreshData(HeightOrWeightResponse data,boolean isHeight) {
		dataresp = data;	
		// Height uses 100 to 225 and weight uses 25 to 125, both in steps of 25, so weight ticks
		// are 25, 50, 75, 100, 125 with 125 blanked by the formatter.
		if(isHeight){
			chart.getDataAxis().setAxisMax(225);
			chart.getDataAxis().setAxisMin(100);
			chart.getDataAxis().setAxisSteps(25d);
			//数据轴标尺
			chart.getDataAxis().setAxisStd(0);
		}else{
			chart.getDataAxis().setAxisMax(125);
			chart.getDataAxis().setAxisMin(25);
			chart.getDataAxis().setAxisSteps(25d);
			//数据轴标尺
			chart.getDataAxis().setAxisStd(0);
		}
		
		// With null data the previous labels and bars are left as they were, and only the axis
		// range changes before the redraw.
		if (data != null) {
			
			BarData chartData0 = null;
			// Values and labels are filled in the same loop, so bar n always sits at label n in
			// list order.
			List<Double> values = new LinkedList<Double>();
			chartLabels.clear();
		
			if(isHeight){
				// A null height or weight list leaves both the labels and the values empty, which
				// gives an empty bar series.
				if(data.getHeightList()!=null){
					for (HeightOrWeightResponse.HeightOrWeightBean hw : data.getHeightList()) {
						chartLabels.add(hw.getEntryDate());
						values.add(hw.getY()); 
					}
				}
			}else{
				if(data.getWeightList()!=null){
					for (HeightOrWeightResponse.HeightOrWeightBean hw : data.getWeightList()) {
						chartLabels.add(hw.getEntryDate());
						values.add(hw.getY());
					}
				}
			}
			
			chartData0 = new BarData("", values, null,
						Color.parseColor("#50A7FF"));
			// The series is built first, then the list is cleared and given only the new series,
			// so each refresh replaces the bars instead of adding to them.
			chartData.clear();
			chartData.add(chartData0);
		}
			
		refreshChart();
	
	}

	private void chartLabels() {

	}

	private void chartDataSet() {

	}
	private void chartDesireLines() {

	}

}
