/*
 * Plots left-eye and right-eye records as two Bézier curves against the record index, with entry
 * dates as category labels and a data axis from 4.0 to 5.5. Every constructor runs initView, which
 * configures the chart in chartRender and then registers touch handling through the inherited
 * bindTouch. refreshData empties and refills the label and series lists that chartRender gave the
 * chart. It also resets the category axis bounds to the new record count before calling the
 * inherited refreshChart. render draws the chart and then a 日期 caption past the right end of the
 * category axis.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.lorvania.app.bean.RecordSightResponse;
import com.lorvania.base.view.DefaultChartView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.PointD;
import org.xclcharts.chart.SplineChart;
import org.xclcharts.chart.SplineData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.DrawHelper;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;

/**
 * 视力图表
 */
public class DanganChartView1 extends DefaultChartView {
	private String TAG = getClass().getName();
	private SplineChart chart = new SplineChart();
	private List<String> chartLabels = new LinkedList<String>();
	/**
	 * Holds the left-eye and right-eye series, in that order, after a non-empty refresh.
	 */
	private List<SplineData> chartData = new LinkedList<SplineData>();
	
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DanganChartView1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView();
	}
	public DanganChartView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	public DanganChartView1(Context context) {
		super(context);	
		
		initView();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		//设置绘图区域大小
		chart.setChartRange(w,h);
	}

	/**
	 * bindTouch runs after chartRender, so touch handling is attached to a chart that is already
	 * configured.
	 */
	private void initView() {		
		
		chartLabels();
		chartCustomeLines();
		chartDataSet();		
		chartRender();

		//注册触摸监听
		bindTouch(this,chart);
	}
		
	private void chartRender() {
		//设定图所在区域,（左，上，右，下）
		int[] paddings=new int[]{DensityUtil.dip2px(getContext(), 50),
				DensityUtil.dip2px(getContext(), 20),
				DensityUtil.dip2px(getContext(), 30),
				DensityUtil.dip2px(getContext(), 40)};
		// Padding uses dp of 50, 20, 30, 40 (left, top, right, bottom); the left side is 10 dp
		// wider than in the bar charts.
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
		chart.getCategoryAxis().setTickLabelMargin(50);	
		
		//修改曲线的绘制风格
		chart.setCrurveLineStyle(XEnum.CrurveLineStyle.BEZIERCURVE);
		
		//类目轴位于底部
		chart.setCategoryAxisLocation(XEnum.AxisLocation.BOTTOM);
		
		//设置char的数据源
		chart.setDataSource(chartData);		
		//设置x轴的刻度文本
		chart.setCategories(chartLabels);
		// At construction the label list is empty, so this sets the category max to 0 until
		// refreshData replaces it with the label count minus one.
		chart.setCategoryAxisMax(chartLabels.size());
		chart.setCategoryAxisMin(0);
		
		// 4.0 to 5.5 in steps of 0.3 gives ticks 4.0, 4.3, 4.6, 4.9, 5.2, 5.5.
		chart.getDataAxis().setAxisMax(5.5);
		chart.getDataAxis().setAxisMin(4);
		chart.getDataAxis().setAxisSteps(0.3d);
		//数据轴标尺
		chart.getDataAxis().setAxisStd(0);
		// A category step of 1 puts one tick at each whole record index.
		chart.getCategoryAxis().setAxisSteps(1d);
		chart.getDataAxis().setDetailModeSteps(0);
		chart.getDataAxis().enabledAxisStd();//enabledAxisStd 标尺  disableAxisStd 简洁风格
			
		//--网格绘制
		chart.getPlotGrid().setHorizontalLineStyle(XEnum.LineStyle.DASH);
		chart.getPlotGrid().getHorizontalLinePaint().setColor(Color.parseColor("#C7C7C7"));
		//显示横向网格线
		chart.getPlotGrid().showHorizontalLines();

		    
		//数据坐标轴刻度值文本格式化 刻度值设置颜色和大小 //Y轴
		chart.getDataAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_10);
		//仅标出五分记录对应的小数记录刻度
		chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack(){
			// Rounds the tick value to two decimals with HALF_UP and then converts it to float, so
			// a value such as 4.8999999 becomes 4.90 and equals 4.9f. Only the five ticks from 4.0
			// to 5.2 get text; 5.5 and any other value return an empty string.
			@Override
			public String textFormatter(String value) {
				Double tmp = Double.parseDouble(value);
				//value值小数点保留两位
				float label = new BigDecimal(tmp).setScale(2,RoundingMode.HALF_UP).floatValue();				
						
				if(label == 4){
					return "4.0(0.1)";
				}  else if(label == 4.3f){
					return "4.3(0.2)";
				} else if(label == 4.6f){
					return "4.6(0.4)";
				} else if(label == 4.9f){
					return "4.9(0.8)";
				}  else if(label == 5.2f){
					return "5.2(1.5)";
				} else
					return "";
			}		
		});

		//横坐标的刻度值的显示   X坐标轴
		chart.getCategoryAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_8);
				
		//是否显示图例标签
		chart.getPlotLegend().hide();
		
		//--禁止数据缩放
		chart.disableScale();    
		
		//--拖动模式
		chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL); 	//横向拖动
				
	}
	
	/**
	 * Any exception from the chart or the caption is logged and dropped rather than propagated.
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
				
			// Right-aligned text, so the caption ends 26 dp right of the plot area.
			float labelX = chart.getPlotArea().getRight()+ DensityUtil.dip2px(getContext(), 26);
		   
			canvas.drawText("日期", labelX ,labelY, paint);	
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}
	
	/**
	 * A null list changes nothing. An empty list clears both curves and all labels and sets the
	 * category max to -1 before the redraw.
	 */
	public void refreshData(List<RecordSightResponse> datalist) {	
		if(datalist != null){	
			
			chartData.clear();
			chartLabels.clear();
			
			if (datalist != null && datalist.size() > 0) {
				List<PointD> leftSightList = new ArrayList<PointD>();
				List<PointD> rightSightList = new ArrayList<PointD>();
				// Counts the records and serves as each point's x value, so x is the record
				// position and the dates appear only as labels.
				int i=0;
				
				//遍历视力的数据 获取左右视力数据，日期数据
				for (RecordSightResponse s : datalist) {
					chartLabels.add(s.getEntryDate());
					leftSightList.add(new PointD(i,s.getLeftSPH()));
					rightSightList.add(new PointD(i,s.getRightSPH()));
					i++;
				}
				
				int leftColor = Color.parseColor("#FF5E74");
				int rightColor = Color.parseColor("#50A7FF");
				//只有一条数据时补一个透明点，以便画出曲线
				if(i==1){
					leftColor = Color.parseColor("#00FFFFFF");
					rightColor = Color.parseColor("#00FFFFFF");
					leftSightList.add(new PointD(1, 0));
					rightSightList.add(new PointD(1, 0));
					chartLabels.add("");		
				}
							
				SplineData leftSights = new SplineData("左眼曲线",leftSightList, leftColor);
				// With more than one record the dots are hidden and only the curve shows. With a
				// single record the dot is drawn in the opaque eye colour, because the line colour
				// is transparent.
				if(i>1){
					leftSights.getPlotLine().setDotStyle(XEnum.DotStyle.HIDE);
				} else{
					leftSights.getPlotLine().setDotStyle(XEnum.DotStyle.DOT);		
					leftSights.getPlotLine().getDotPaint().setColor(Color.parseColor("#FF5E74"));	
				}
				
				
						
				SplineData rightSights = new SplineData("右眼曲线",rightSightList, rightColor);
				if(i>1){
					rightSights.getPlotLine().setDotStyle(XEnum.DotStyle.HIDE);
				} else{
					rightSights.getPlotLine().setDotStyle(XEnum.DotStyle.DOT);
					rightSights.getPlotLine().getDotPaint().setColor(Color.parseColor("#50A7FF"));					
				}
			
				chartData.add(leftSights);
				chartData.add(rightSights);
			}
		
			// The category max is the label count minus one: 3 records give labels 0 to 2, and the
			// padded single-record case gives 0 to 1.
			chart.setCategoryAxisMax(chartLabels.size()-1);
			chart.setCategoryAxisMin(0);

			refreshChart();
		}		
		
	}
	
	private void chartCustomeLines() {
		
	}
	private void chartLabels() {

	}

	private void chartDataSet() {
		
	}
}
