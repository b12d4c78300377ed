/*
 * Draws a weekly home-screen chart: a bar chart with a left and a right value per week, a line
 * chart with left and right trend lines over the same area, and two grey captions under the
 * category axis. Each constructor calls initView, which configures both charts once and binds them
 * to this view's label and data lists. refreshData clears and refills those same list instances
 * rather than passing new ones, then calls refreshChart. onSizeChanged gives both charts one pixel
 * range, and render paints bars, then lines, then the captions onto one canvas.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.lorvania.app.bean.SPHOfWeekResponse;
import com.lorvania.base.view.DefaultChartView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.LineChart;
import org.xclcharts.chart.LineData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.DrawHelper;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;

/**
 * @ Describe : 首页，达标图表
 */
public class HomeChartView1 extends DefaultChartView {
    private String TAG = this.getClass().getName();

    /**
     * Bar chart holding the per-week left and right values, one bar pair per category.
     */
    private BarChart chart = new BarChart();
    /**
     * Line chart drawn over the bar chart, sharing its size and its -50 to 75 data range.
     */
    private LineChart lnChart = new LineChart();

    // 起始日期，格式 (MM-dd)
    private String startTimeStr = "";
    // 标签集合
    private List<String> chartLabels = new LinkedList<String>();
    /**
     * After a non-empty refresh this holds exactly two series, left first and right second.
     */
    private List<BarData> barChartData = new LinkedList<BarData>();

    // 趋势图-标签集合
    private List<String> lnChartLabels = new LinkedList<String>();
    // 趋势图-数据集合
    private List<LineData> lnChartData = new LinkedList<LineData>();

    // 绘制文字画笔
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HomeChartView1(Context context) {
        super(context);
        initView();
    }

    public HomeChartView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeChartView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both charts get the same width and height so their plot areas overlap when drawn onto
        // one canvas.
        chart.setChartRange(w, h);
        lnChart.setChartRange(w, h);
    }

    private void initView() {
        chartRender();
        lnChartRender();
    }

    /**
     * 线图渲染
     */
    private void lnChartRender() {
        // Padding in left, top, right, bottom order, given in dp (40, 20, 30, 40) and converted to
        // pixels for the current screen density.
        int[] ltrb = {
                DensityUtil.dip2px(getContext(), 40F),
                DensityUtil.dip2px(getContext(), 20F),
                DensityUtil.dip2px(getContext(), 30F),
                DensityUtil.dip2px(getContext(), 40F)};

        lnChart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

        lnChart.getDataAxis().hideAxisLine();
        lnChart.getDataAxis().hideTickMarks();
        lnChart.getDataAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));


        lnChart.getCategoryAxis().hideAxisLine();
        lnChart.getCategoryAxis().hideTickMarks();
        lnChart.getCategoryAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));
        lnChart.getCategoryAxis().setTickLabelMargin(50);

        lnChart.setDataSource(lnChartData);
        lnChart.setCategories(lnChartLabels);
        lnChart.setCategoryAxisLocation(XEnum.AxisLocation.BOTTOM);

        lnChart.getCategoryAxis().setAxisSteps(1);

        // Same scale as the bar chart: -50 to 75 in steps of 25 gives ticks -50, -25, 0, 25, 50,
        // 75, so trend points line up with bar heights.
        lnChart.getDataAxis().setAxisMax(75);
        lnChart.getDataAxis().setAxisMin(-50);
        lnChart.getDataAxis().setAxisSteps(25);
        lnChart.getDataAxis().setAxisStd(0);
        lnChart.getDataAxis().setDetailModeSteps(0);
        lnChart.getDataAxis().enabledAxisStd();
        lnChart.getPlotGrid().hideHorizontalLines();

        lnChart.getDataAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_10);
        // The data axis is hidden so only the bar chart's tick labels appear on screen.
        lnChart.getDataAxis().hide();
        lnChart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack() {
            @Override
            public String textFormatter(String value) {
                int index = Integer.parseInt(value);
                return value;
            }
        });

        lnChart.getCategoryAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_8);
        lnChart.getPlotLegend().hide();
        lnChart.disableScale();
        // Horizontal-only panning, matching the bar chart.
        lnChart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);

    }

    private void chartRender() {
        int[] ltrb = getBarLnDefaultSpadding();
        chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

        chart.getDataAxis().hideAxisLine();
        chart.getDataAxis().hideTickMarks();
        chart.getDataAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));


        chart.getCategoryAxis().hideAxisLine();
        chart.getCategoryAxis().hideTickMarks();
        chart.getCategoryAxis().getTickLabelPaint().setColor(Color.parseColor("#C7C7C7"));
        chart.getCategoryAxis().setTickLabelMargin(50);

        chart.setDataSource(barChartData);
        chart.setCategories(chartLabels);
        chart.setCategoryAxisLocation(XEnum.AxisLocation.BOTTOM);
        // Caps each bar at 20 px wide however few categories there are.
        chart.getBar().setBarMaxPxWidth(20);

        chart.getDataAxis().setAxisMax(75);
        chart.getDataAxis().setAxisMin(-50);
        chart.getDataAxis().setAxisSteps(25);
        chart.getDataAxis().setAxisStd(0);
        chart.getDataAxis().setDetailModeSteps(0);
        chart.getDataAxis().enabledAxisStd();
        chart.getPlotGrid().setHorizontalLineStyle(XEnum.LineStyle.DASH);
        chart.getPlotGrid().getHorizontalLinePaint().setColor(Color.parseColor("#C7C7C7"));
        chart.getPlotGrid().showHorizontalLines();

        chart.getDataAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_10);
        // Value-axis labels are rounded to a whole number with "度" appended, and the top tick is
        // left blank; "25.0" gives "25度", while "75.0" equals the axis max and gives "".
        chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {
            @Override
            public String textFormatter(String value) {
                Double text = Double.parseDouble(value);
                String formatText = new DecimalFormat("#0").format(text);
                if (text == chart.getDataAxis().getAxisMax()) {
                    return "";
                }
                return formatText + "度";
            }
        });
        // Category values are the 1-based week numbers built in refreshData, padded to two digits:
        // "3" becomes "03".
        chart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack() {
            @Override
            public String textFormatter(String value) {
                int index = Integer.parseInt(value);
                String text = String.format("%02d", index);
                return text;
            }
        });

        chart.getCategoryAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_8);
        // Labels on bars are rounded to whole numbers by DecimalFormat's default half-even
        // rounding: 12.6 shows as "13".
        chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
            @Override
            public String doubleFormatter(Double value) {
                return new DecimalFormat("#0").format(value);
            }
        });
        chart.getPlotLegend().hide();
        chart.getBar().setBarInnerMargin(0.4f);
        chart.getBar().setBarRoundRadius(100);
        chart.getBar().setBarStyle(XEnum.BarStyle.ROUNDBAR);
        chart.disableHighPrecision();
        chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);
        chart.setBarCenterStyle(XEnum.BarCenterStyle.SPACE);


    }

    @Override
    public void render(Canvas canvas) {
        // Any exception while drawing is logged, so a bad data state fails this frame without
        // escaping from the draw pass.
        try {
            // Bars are drawn first so the trend lines appear on top of them.
            chart.render(canvas);
            lnChart.render(canvas);
            paint.setTextSize(ChartViewDipValue.DIP_8);
            paint.setColor(Color.parseColor("#C7C7C7"));
            paint.setTextAlign(Paint.Align.RIGHT);
            int labelMargin = chart.getCategoryAxis().getTickLabelMargin();
            // Puts the captions on the category-label row: plot bottom plus the label margin plus
            // a third of the label font height; for a bottom of 500, a margin of 50 and a font
            // height of 30, y1 is 560.
            float y1 = chart.getPlotArea().getBottom() +
                    labelMargin +
                    DrawHelper.getInstance().getPaintFontHeight(chart.getCategoryAxis().getTickLabelPaint()) / 3;
            // Right-aligned text ends exactly at the plot's right edge.
            canvas.drawText("周", chart.getPlotArea().getRight(), y1, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            // The start-date caption begins 70 px left of the plot area, below the axis labels.
            canvas.drawText(startTimeStr, chart.getPlotArea().getLeft() - 70, y1, paint);
        } catch(Exception e) {
            Log.e(TAG, e.toString());
        }
    }


    // 刷新数据
    public void refreshData(SPHOfWeekResponse detailResp) {
        // Bar data is replaced only for a non-empty week list; otherwise the previous bars, labels
        // and start caption stay as they were.
        if (detailResp != null && detailResp.getSphList() != null && detailResp.getSphList().size() > 0) {
            List<SPHOfWeekResponse.SphListBean> list = detailResp.getSphList();

            String firstDayOfWeek = list.get(0).getFirstDayOfWeek(); //取第一天，计算起始日期

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd");

            try {
                // Parses the first week's start as yyyy-MM-dd and shows it as MM-dd in
                // parentheses; if parsing fails, the caption is blank.
                startTimeStr = "(" + simpleDateFormat2.format(simpleDateFormat.parse(firstDayOfWeek)) + ")";
            } catch (ParseException e) {
                e.printStackTrace();
                startTimeStr = "";
            }

            List<Double> leftData = new LinkedList<>();
            List<Double> rightData = new LinkedList<>();
            chartLabels.clear();

            int i = 0;
            for (SPHOfWeekResponse.SphListBean bean : list) {
                leftData.add((double) bean.getLeftValue());
                rightData.add((double) bean.getRightValue());

                // Pre-increment makes the labels 1..n, so three weeks give "1", "2", "3".
                chartLabels.add(Integer.toString(++i));
            }

            // Pink series for left values and light blue for right, in that order in barChartData.
            BarData leftBars = new BarData("", leftData, null, Color.parseColor("#FCE9EB")) ;
            BarData rightBars = new BarData("", rightData,  null, Color.parseColor("#E6F4F9")) ;
            barChartData.clear();
            barChartData.add(leftBars);
            barChartData.add(rightBars);
        }


        // --------------------趋势图----------------------------------------------
        lnChartLabels.clear();
        lnChartData.clear();
        if (detailResp != null && detailResp.getLeftTrendList() != null && detailResp.getLeftTrendList().size() > 0) {
            List<SPHOfWeekResponse.TrendListBean> list = detailResp.getLeftTrendList();
            List<Double> dataY2 = new ArrayList<>();
            for (SPHOfWeekResponse.TrendListBean bean : list) {

                dataY2.add(bean.getY());
                // One empty category per left-trend point; the right trend adds none, so the
                // category count follows the length of the left list.
                lnChartLabels.add("");
            }

            LineData lineData = new LineData("左眼趋势", dataY2, Color.parseColor("#FF5E74"));
            lineData.setDotStyle(XEnum.DotStyle.HIDE);
            lnChartData.add(lineData);
        }
        if (detailResp != null && detailResp.getRightTrendList() != null && detailResp.getRightTrendList().size() > 0) {
            List<SPHOfWeekResponse.TrendListBean> list = detailResp.getRightTrendList();
            List<Double> dataY2 = new ArrayList<>();
            for (SPHOfWeekResponse.TrendListBean bean : list) {
                dataY2.add(bean.getY());
            }

            LineData rightLineData = new LineData("右眼趋势", dataY2, Color.parseColor("#50A7FF"));
            rightLineData.setDotStyle(XEnum.DotStyle.HIDE);
            lnChartData.add(rightLineData);
        }

        // Runs on every call, including a null response.
        refreshChart();
    }
}
