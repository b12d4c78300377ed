/*
 * Draws a line chart of two value series built from a list of records: one from each record's left
 * value and one from its right value, each plotted against the record's position in the list.
 * Every constructor runs initView, which calls three empty hooks and then chartRender. chartRender
 * fixes padding, axis ranges, colours and label formatters on one SplineChart kept for the view's
 * lifetime. refreshData later empties and refills the label and series lists that chartRender
 * handed to the chart, resets the category range and calls refreshChart. onSizeChanged passes each
 * new size to the chart, and render draws the chart and then a "日期" caption beside the category
 * axis.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.lorvania.app.bean.RecordAxisResponse;
import com.lorvania.base.view.DefaultChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.PointD;
import org.xclcharts.chart.SplineChart;
import org.xclcharts.chart.SplineData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.DrawHelper;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;

public class DanganChartView3 extends DefaultChartView {
    private String TAG = this.getClass().getName();
    /**
     * refreshData clears and refills these same list objects instead of assigning new ones, and
     * chartRender passes them to the chart only once.
     */
    private SplineChart chart = new SplineChart();
    private List<String> chartLabels = new LinkedList<String>();
    private List<SplineData> chartData = new LinkedList<SplineData>();

    /**
     * Shared by every render call for the caption, so its size, colour and alignment are set again
     * on each draw.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DanganChartView3(Context context) {
        super(context);
        initView();
    }

    public DanganChartView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DanganChartView3(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the chart's drawing range equal to the view's current width and height in pixels.
        chart.setChartRange(w, h);
    }

    /**
     * The three hooks have empty bodies, so only chartRender and bindTouch act here.
     */
    private void initView() {
        chartLabels();
        chartCustomeLines();
        chartDataSet();
        chartRender();
        bindTouch(this,chart);
    }

    private void chartRender() {
        int[] reg = {DensityUtil.dip2px(getContext(), 40), DensityUtil.dip2px(getContext(), 20),
                     DensityUtil.dip2px(getContext(), 30), DensityUtil.dip2px(getContext(), 40)}; //分别是左上右下边距
        chart.setPadding(reg[0], reg[1], reg[2], reg[3]);

        chart.getDataAxis().hideAxisLine();
        chart.getDataAxis().hideTickMarks();
        chart.getDataAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));

        chart.getCategoryAxis().hideAxisLine();
        chart.getCategoryAxis().hideTickMarks();
        chart.getCategoryAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));

        // This margin of 50 is read back in render, so the caption sits the same distance below
        // the plot area as the tick labels.
        chart.getCategoryAxis().setTickLabelMargin(50);



        //设置为直线连接样式
        chart.setCrurveLineStyle(XEnum.CrurveLineStyle.BEELINE);

        // The chart receives the field lists themselves, still empty at this point; refreshData
        // fills them later.
        chart.setDataSource(chartData);

        chart.setCategories(chartLabels);

        chart.setCategoryAxisLocation(XEnum.AxisLocation.BOTTOM);

        // chartLabels is empty here, so the category maximum starts at 0 until refreshData sets it
        // to the label count minus one.
        chart.setCategoryAxisMax(chartLabels.size());
        chart.setCategoryAxisMin(0);
        // The value axis spans 22 to 30 in steps of 2, giving ticks at 22, 24, 26, 28 and 30, with
        // the standard line set at the minimum of 22.
        chart.getDataAxis().setAxisMax(30);
        chart.getDataAxis().setAxisMin(22);
        chart.getDataAxis().setAxisSteps(2);
        chart.getDataAxis().setAxisStd(22f);

        chart.getCategoryAxis().setAxisSteps(1);

        //背景网格显示控制
        chart.getDataAxis().setDetailModeSteps(0);
        //显示零轴
        chart.getDataAxis().enabledAxisStd();

        //虚线样式
        chart.getPlotGrid().setHorizontalLineStyle(XEnum.LineStyle.DASH);
        chart.getPlotGrid().getHorizontalLinePaint()
                .setColor(Color.parseColor("#C7C7C7"));
        chart.getPlotGrid().showHorizontalLines();
        chart.getDataAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_10);
        chart.getDataAxis()
                .setLabelFormatter(new IFormatterTextCallBack() {

                    @Override
                    public String textFormatter(String value) {
                        // Tick values arrive as strings and are shown with two decimals, e.g. "24"
                        // becomes "24.00".
                        Double tmp = Double.parseDouble(value);
                        DecimalFormat df = new DecimalFormat("#0.00");
                        return df.format(tmp);
                    }
                });
        ;
        chart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack() {

            @Override
            public String textFormatter(String value) {
                // Category labels are parsed as integers and padded to two digits, e.g. "7"
                // becomes "07".
                int data = Integer.parseInt(value);
                return String.format("%02d", data);
            }
        });
        chart.getCategoryAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_8);

        chart.getPlotLegend().hide();
        chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
            @Override
            public String doubleFormatter(Double value) {
                // Point labels are rounded to whole numbers, e.g. 23.6 becomes "24".
                Double tmp = Double.parseDouble(value+"");
                DecimalFormat df = new DecimalFormat("#0");
                return df.format(tmp);
            }
        });
        chart.disableScale();
        chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);

    }

    @Override
    public void render(Canvas canvas) {
        // Any exception while drawing is logged under TAG and not rethrown.
        try {
            chart.render(canvas);
            // Right alignment makes the x passed to drawText the right end of the caption.
            paint.setTextSize(ChartViewDipValue.DIP_8);
            paint.setColor(Color.parseColor("#C7C7C7"));
            paint.setTextAlign(Paint.Align.RIGHT);


            int   labelMargin = chart.getCategoryAxis().getTickLabelMargin();

            // The baseline is the plot area's bottom plus the category label margin plus a third
            // of the tick label font height, e.g. bottom 600, margin 50 and font height 30 give
            // 660.
            float ly = chart.getPlotArea().getBottom() + labelMargin +
                    DrawHelper.getInstance().getPaintFontHeight(
                            chart.getCategoryAxis().getTickLabelPaint()) / 3 ;
            // The caption ends 26dp right of the plot area's right edge, inside the 30dp right
            // padding set in chartRender.
            canvas.drawText("日期",chart.getPlotArea().getRight()+DensityUtil.dip2px(getContext(), 26),ly,paint);

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private void chartLabels() {
    }

    private void chartDataSet() {
    }

    private void chartCustomeLines() {
    }


    /**
     * Rebuilds both series from the records in list order. A null list changes nothing and skips
     * refreshChart, while an empty list leaves both lists empty.
     */
    public void refreshData(List<RecordAxisResponse> data){
        if (data!=null){
            chartData.clear();
            chartLabels.clear();

            if (data!=null&&data.size()>0){
                List<PointD> linepoint1 = new ArrayList<PointD>();
                List<PointD> linepoint2 = new ArrayList<PointD>();
                int index=0;
                // Each record adds one label and one point to each series, all at the same x
                // index, so labels and points stay aligned by position.
                for (RecordAxisResponse record: data){
                    chartLabels.add(record.getEntryDate());
                    linepoint1.add(new PointD(index, record.getLeftAxis()));
                    linepoint2.add(new PointD(index, record.getRightAxis()));
                    index++;
                }
                int leftColor=Color.parseColor("#FF5E74");
                int rightColor=Color.parseColor("#50A7FF");



                // With a single record, a second point at (1, 0) and an empty label are added and
                // both line colours become fully transparent. The chart then has two categories,
                // while the joining line stays invisible.
                if (index==1){
                    leftColor= Color.parseColor("#00FFFFFF");
                    rightColor=Color.parseColor("#00FFFFFF");
                    linepoint1.add(new PointD(1d, 0d));
                    linepoint2.add(new PointD(1d, 0d));
                    chartLabels.add("");
                }
                SplineData dataSeries1 = new SplineData("左眼曲线", linepoint1, leftColor);
                dataSeries1.setDotStyle(XEnum.DotStyle.RING);
                // Two or more records hide the dots and show only lines. A single record shows
                // dots in the opaque left colour, since its line colour was made transparent
                // above.
                if (index>1){
                    dataSeries1.getPlotLine().setDotStyle(XEnum.DotStyle.HIDE);

                }else {
                    dataSeries1.getPlotLine().setDotStyle(XEnum.DotStyle.DOT);
                    dataSeries1.getPlotLine().getDotPaint().setColor(Color.parseColor("#FF5E74"));

                }


                SplineData dataSeries2 = new SplineData("右眼曲线", linepoint2, rightColor);
                dataSeries2.setDotStyle(XEnum.DotStyle.RING);
                // Same dot rule as the left series, using the opaque right colour for the
                // single-record case.
                if (index>1){
                    dataSeries2.getPlotLine().setDotStyle(XEnum.DotStyle.HIDE);
                }else {
                    dataSeries2.getPlotLine().setDotStyle(XEnum.DotStyle.DOT);
                    dataSeries2.getPlotLine().getDotPaint().setColor(Color.parseColor("#50A7FF"));
                }
                chartData.add(dataSeries1);
                chartData.add(dataSeries2);

            }
            // The maximum is the last label index: 3 records give 3 labels and a range of 0 to 2,
            // and one record gives 0 to 1 through the padding label. An empty list gives -1.
            chart.setCategoryAxisMax(chartLabels.size()-1);
            chart.setCategoryAxisMin(0);


            refreshChart();
        }
    }

}
