/*
 * Draws left-eye and right-eye values as two rounded bar series per record, with entry dates as
 * category labels. Every constructor runs initView, whose last step chartRender sets padding, axis
 * styling, the grid, formatters and a starting range of -10 to 10. refreshData(list, type) picks
 * the data-axis range, choosing type 0 or type 1, and stores a non-empty list. It then reads the
 * matching getters into two value lists, refills the shared label and series lists, and calls the
 * inherited refreshChart. refreshData(type) redraws the stored list under another type, and render
 * adds a 日期 caption past the right end of the category axis.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.lorvania.app.bean.RecordResponse;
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
 * 球镜/柱镜图表
 */
public class DanganChartView2 extends DefaultChartView {
	private String TAG = getClass().getName();
	private BarChart chart = new BarChart();

	private List<String> chartLabels = new LinkedList<String>();
	private List<BarData> chartData = new LinkedList<BarData>();
	private List<CustomLineData> mCustomLineDataset = new LinkedList<CustomLineData>();
	/**
	 * Last non-empty list given to refreshData(list, type); it stays null until then and is never
	 * cleared by a null or empty list.
	 */
	private List<RecordResponse> dataList = null;
	
	/**
	 * Reused on every render to draw the date caption.
	 */
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public DanganChartView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView();
	}
	public DanganChartView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	public DanganChartView2(Context context) {
		super(context);	
		
		initView();
	}
	
	/**
	 * Keeps the chart range equal to the view's new pixel size on each resize.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		//设置绘图区域大小
		chart.setChartRange(w,h);
	}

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
		chart.setPadding(paddings[0],paddings[1],paddings[2],paddings[3]);
		
		//去除坐标轴的线(X,Y轴)
		chart.getDataAxis().hideAxisLine();
		//去除刻度线
		chart.getDataAxis().hideTickMarks();
		chart.getDataAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));
		
		//去除坐标轴的线(X,Y轴)
		chart.getCategoryAxis().hideAxisLine();
		//去除刻度线
		chart.getCategoryAxis().hideTickMarks();
		chart.getCategoryAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));
		// Raw pixel gap under the plot, which render also reads to place the caption.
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

		// Matches type 0 in refreshData: -10 to 10 in steps of 5 gives ticks -10, -5, 0, 5, 10.
		chart.getDataAxis().setAxisMax(10);
		chart.getDataAxis().setAxisMin(-10);
		chart.getDataAxis().setAxisSteps(5d);//Y轴标签间隔
		//数据轴标尺
		chart.getDataAxis().setAxisStd(0);
		chart.getDataAxis().setDetailModeSteps(0);
		chart.getDataAxis().enabledAxisStd();//enabledAxisStd 标尺  disableAxisStd 简洁风格
		
		//--网格绘制
		chart.getPlotGrid().setHorizontalLineStyle(XEnum.LineStyle.DASH);
		chart.getPlotGrid().getHorizontalLinePaint().setColor(Color.parseColor("#C7C7C7"));
		//显示横向网格线
		chart.getPlotGrid().showHorizontalLines();
		
		//数据坐标轴刻度值文本格式化 刻度值设置颜色和大小	//Y坐标轴
		chart.getDataAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_10);
		
		//正值前加"+"
		chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack(){
			// Formats ticks to two decimals and prefixes positive values with a plus sign, so 5
			// becomes "+5.00", 0 becomes "0.00" and -5 becomes "-5.00".
			@Override
			public String textFormatter(String value) {
				Double tmp = Double.parseDouble(value);
				String label = new DecimalFormat("#0.00").format(tmp);
				if (tmp.doubleValue() > 0) {
					label = "+" + label;
				}
				return label;			
			}		
		});
		
		//类目轴的样式设置
		chart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack(){
			// Expects an integer string and zero-pads it to two digits, so "3" becomes "03";
			// non-integer text throws NumberFormatException.
			@Override
			public String textFormatter(String value){
				return String.format("%02d",Integer.parseInt(value));			
			}			
		});
		//横坐标的刻度值的显示   X坐标轴
		chart.getCategoryAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_8);		
		
		//--数据项标签显示
		chart.setItemLabelFormatter(new IFormatterDoubleCallBack(){
			// Bar value labels are rounded to whole numbers, so 2.25 is shown as "2".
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
	 * Any exception from the chart or the caption is logged and dropped.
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
			
			// Caption baseline is the plot bottom plus the tick label margin plus a third of the
			// category font height.
			float labelY = chart.getPlotArea().getBottom() +
					 labelmargin + DrawHelper.getInstance().getPaintFontHeight(chart.getCategoryAxis().getTickLabelPaint())/3;
				
			// Right-aligned text ends 26 dp past the plot's right edge.
			float labelX = chart.getPlotArea().getRight()+ DensityUtil.dip2px(getContext(), 26);
		   
			canvas.drawText("日期", labelX ,labelY, paint);	
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}
	
	/**
	 * Redraws the stored list as the given type. Before any non-empty list has arrived it passes
	 * null, so only the axis range changes.
	 */
	public void refreshData(int type) {	
		refreshData(dataList, type);
	}

	/**
	 * @param datalist The data List
	 * @param type 0：球镜 1：柱镜
	 */
	public void refreshData(List<RecordResponse> datalist, int type) {
		
		// Type 0 uses -10 to 10 by 5. Type 1 uses -5 to 7.5 by 2.5, giving ticks -5, -2.5, 0, 2.5,
		// 5, 7.5. Any other type leaves the current range untouched.
		if(type == 0){
			chart.getDataAxis().setAxisMax(10);
			chart.getDataAxis().setAxisMin(-10);
			chart.getDataAxis().setAxisSteps(5d);
			//数据轴标尺
			chart.getDataAxis().setAxisStd(0);
		}else if(type == 1){
			chart.getDataAxis().setAxisMax(7.5);
			chart.getDataAxis().setAxisMin(-5);
			chart.getDataAxis().setAxisSteps(2.5d);
			//数据轴标尺
			chart.getDataAxis().setAxisStd(0);
		}
		// A null or empty list keeps the previous bars, labels and stored list, and only the axis
		// range and redraw take effect.
		if (datalist != null&&datalist.size()>0) {	
			this.dataList = datalist;
			BarData chartData0 = null;
			BarData chartData1 = null;
			
			List<Double> tmpLeftList = new LinkedList<Double>();
			List<Double> tmpRightList = new LinkedList<Double>();
			chartLabels.clear();
			for (RecordResponse s : datalist) {
				chartLabels.add(s.getEntryDate());
				// Both values start at 0, so a type other than 0 or 1 yields a zero bar for every
				// record.
				double left = 0;
				double right = 0;
				if(type == 0){
					left = s.getLeftSPH();
					right = s.getRightSPH();
				}else if(type == 1){
					left = s.getLeftCYL();
					right = s.getRightCYL();
				}
				tmpLeftList.add(left);
				tmpRightList.add(right);
			}
						
			// The left series, in red, is added before the right series, in blue, and both follow
			// the label order record by record.
			chartData0 = new BarData("", tmpLeftList, null,
					Color.parseColor("#FF5E74"));
			
			chartData1 = new BarData("", tmpRightList, null,
					Color.parseColor("#50A7FF"));
			
			// Cleared only after both series are built, so each refresh replaces the two series
			// instead of adding to them.
			chartData.clear();
			chartData.add(chartData0);
			chartData.add(chartData1);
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
