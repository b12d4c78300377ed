/*
 * Plots left and right curve series as pale dashed lines, and left and right trend series in
 * stronger colours, on one SplineChart. Category labels come from the left curve's check dates.
 * Construction runs initView, whose hooks are empty apart from chartRender; chartRender sets
 * padding, axis styling, formatters and an initial value range. refreshData then clears and
 * refills the label and series lists handed to the chart, rescales each trend to the end of the
 * curve data, resets the value range, widens the plot area and calls refreshChart. render draws
 * the chart, then paints a white rectangle at the bottom right and writes a "日期" caption over it.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.Log;

import com.lorvania.app.bean.CurveAndTrendResponse;
import com.lorvania.base.view.DefaultChartView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class HomeChartView0 extends DefaultChartView {
    private String TAG = this.getClass().getName();
    private SplineChart chart = new SplineChart();
    private String startTimeStr="";
    /**
     * refreshData clears and refills these same list objects; chartRender passes them to the chart
     * only once.
     */
    private List<String> chartLabels = new LinkedList<String>();
    private List<SplineData> chartData = new LinkedList<SplineData>();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HomeChartView0(Context context) {
        super(context);
        initView();
    }

    public HomeChartView0(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeChartView0(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the chart's drawing range equal to the view's width and height in pixels.
        chart.setChartRange(w, h);
    }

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


        // The tick label margin is read back in render to place both the white box and the
        // caption.
        chart.getCategoryAxis().setTickLabelMargin(50);


        //设置为点曲线样式
        chart.setCrurveLineStyle(XEnum.CrurveLineStyle.BEZIERCURVE);

        chart.setDataSource(chartData);

        chart.setCategories(chartLabels);

        chart.setCategoryAxisLocation(XEnum.AxisLocation.BOTTOM);

        // chartLabels is still empty here, so the category maximum starts at 0.
        chart.setCategoryAxisMax(chartLabels.size());
        chart.setCategoryAxisMin(0);
        // The initial value range is -50 to 75 in steps of 25, with the standard line at 0.
        // refreshData replaces it with -50 to 50 in steps of 10, so this range only holds before
        // the first refresh.
        chart.getDataAxis().setAxisMax(75);
        chart.getDataAxis().setAxisMin(-50);
        chart.getDataAxis().setAxisSteps(25);
        chart.getDataAxis().setAxisStd(0f);

        chart.getCategoryAxis().setAxisSteps(1);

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
                        // Value tick labels are rounded to whole numbers and suffixed with 度, e.g.
                        // "25.0" becomes "25度".
                        Double tmp = Double.parseDouble(value);
                        DecimalFormat df = new DecimalFormat("#0");
                        return df.format(tmp)+"度";
                    }
                });
        ;
        chart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack() {

            @Override
            public String textFormatter(String value) {
                // Category labels are shown exactly as stored, that is, the MM.dd strings or
                // unparsed dates produced in refreshData.
                return value;
            }
        });
        chart.getCategoryAxis().getTickLabelPaint().setTextSize(ChartViewDipValue.DIP_8);

        chart.getPlotLegend().hide();
        chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
            @Override
            public String doubleFormatter(Double value) {
                // Point labels are rounded to whole numbers, e.g. 12.4 becomes "12".
                Double tmp = Double.parseDouble(value+"");
                DecimalFormat df = new DecimalFormat("#0");
                return df.format(tmp);
            }
        });
        chart.disableHighPrecision();
        chart.disableScale();
        chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);

    }

    @Override
    public void render(Canvas canvas) {
        try {
            // The chart is drawn first, so the white box and caption are painted over it.
            chart.render(canvas);

            int labelMargin = chart.getCategoryAxis().getTickLabelMargin();
            // The box top sits 60 pixels above the caption baseline computed below; with a height
            // of 120, the box runs from 60 pixels above that baseline to 60 below it.
            float bgTop = chart.getPlotArea().getBottom() + labelMargin+
                    DrawHelper.getInstance().getPaintFontHeight(
                            chart.getCategoryAxis().getTickLabelPaint()) / 3-60 ;
            int labelWidth = DensityUtil.dip2px(getContext(), 30);
            int labelHeight = 120;
            // The box's left edge is 4dp left of the plot area's right edge (26dp minus 30dp). Its
            // width of two label widths, 60dp, carries it to 56dp right of that edge, so the box
            // lies under the caption.
            float bgRight =  chart.getPlotArea().getRight()+DensityUtil.dip2px(getContext(), 26)-labelWidth;
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setStyle(Paint.Style.FILL);

            canvas.drawRect(bgRight,bgTop,bgRight+labelWidth+labelWidth,bgTop+labelHeight,paint);
            paint.setTextSize(ChartViewDipValue.DIP_8);
            paint.setColor(Color.parseColor("#C7C7C7"));
            // Right alignment makes the caption end at the x passed to drawText, 26dp right of the
            // plot area.
            paint.setTextAlign(Paint.Align.RIGHT);


            // This uses the same formula as the box top without the 60-pixel offset: plot bottom
            // plus tick label margin plus a third of the label font height.
            float ly = chart.getPlotArea().getBottom() + labelMargin +
                    DrawHelper.getInstance().getPaintFontHeight(
                            chart.getCategoryAxis().getTickLabelPaint()) / 3 ;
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
     * A null response changes nothing and skips refreshChart. Otherwise the left curve, right
     * curve, left trend and right trend series are added in that order, each only when its list is
     * non-null and non-empty.
     */
    public void refreshData(CurveAndTrendResponse data){
        if (data!=null){
            // Check dates are read as yyyy-MM-dd and relabelled as MM.dd.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
            List<CurveAndTrendResponse.CurveListBean> leftCurveList = data.getLeftCurveList();
            chartData.clear();
            chartLabels.clear();
            double leftMaxY=0.0;
            double rightMaxY=0.0;
            if (leftCurveList!=null&&leftCurveList.size()>0){
                List<PointD> linepoint1 = new ArrayList<PointD>();
                // Only the left curve supplies category labels, one per point; the right curve
                // list adds none.
                for (CurveAndTrendResponse.CurveListBean curve: leftCurveList){
                    String date=null;
                    try {
                        date = simpleDateFormat.format(sdf.parse(curve.getCheckDate()));
                        chartLabels.add(date);

                    } catch (ParseException e) {
                        // A date that fails to parse becomes its own label unchanged, so the label
                        // count still equals the left point count.
                        e.printStackTrace();
                        chartLabels.add(curve.getCheckDate());
                        startTimeStr="";
                    }
                    if (curve.getY()>leftMaxY){
                        leftMaxY=curve.getY();
                    }
                    // Points keep the x and y from the response, so their positions on the
                    // category axis come from the data rather than from list order.
                    linepoint1.add(new PointD(curve.getX(), curve.getY()));
                }
                SplineData dataSeries1 = new SplineData("左眼曲线", linepoint1, Color.parseColor("#F9D4D8"));

                // Both curve series use a 6-pixel stroke with a dash pattern of 6 pixels drawn and
                // 6 skipped.
                Paint linePaint1 = dataSeries1.getLinePaint();
                linePaint1.setAntiAlias(true);
                linePaint1.setStrokeWidth(6.0f);
                PathEffect effects1   = new DashPathEffect(new float[]{6,6},0);
                linePaint1.setPathEffect(effects1);
                dataSeries1.setLineStyle(XEnum.LineStyle.DASH);
                dataSeries1.setDotStyle(XEnum.DotStyle.HIDE);
                chartData.add(dataSeries1);
            };
            // The category axis runs from 0 to the last left label index, e.g. 10 left points give
            // 0 to 9; without left points the maximum becomes -1.
            chart.setCategoryAxisMax(chartLabels.size()-1);
            chart.setCategoryAxisMin(0);
            List<CurveAndTrendResponse.CurveListBean> rightCurveList = data.getRightCurveList();
            if (rightCurveList!=null&&rightCurveList.size()>0){
                List<PointD> dataline = new ArrayList<PointD>();
                for (CurveAndTrendResponse.CurveListBean curve: rightCurveList){
                    dataline.add(new PointD(curve.getX(), curve.getY()));
                    if (curve.getY()>rightMaxY){
                        rightMaxY=curve.getY();
                    }

                }
                SplineData dataline1 = new SplineData("右眼曲线", dataline,Color.parseColor("#CFEAF3"));

                Paint linePaint1 = dataline1.getLinePaint();
                linePaint1.setAntiAlias(true);
                linePaint1.setStrokeWidth(6.0f);
                PathEffect effects1   = new DashPathEffect(new float[]{6,6},0);
                linePaint1.setPathEffect(effects1);
                dataline1.setLineStyle(XEnum.LineStyle.DASH);
                dataline1.setDotStyle(XEnum.DotStyle.HIDE);
                chartData.add(dataline1);
            };
            List<CurveAndTrendResponse.TrendListBean> leftTrendList = data.getLeftTrendList();
            // A missing curve list counts as no points, here and for the right count below.
            int leftCurveCount=leftCurveList==null?0:leftCurveList.size();
            if (leftTrendList!=null&&leftTrendList.size()>0){
                List<PointD> linepoint2 = new ArrayList<PointD>();
                for (CurveAndTrendResponse.TrendListBean trend: leftTrendList){
                    // A trend point with non-zero x moves to x equal to the left curve point count
                    // and keeps its ratio of y to x, e.g. (2, 10) with 8 curve points becomes (8,
                    // 40). A point with x of 0 is kept as is.
                    if (trend.getX()!=0){
                        double y=trend.getY()/trend.getX()*leftCurveCount;
                        BigDecimal b = new BigDecimal(y);
                        // The scaled y is rounded half up to two decimals, e.g. 23.333… becomes
                        // 23.33.
                        y = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        linepoint2.add(new PointD(leftCurveCount, y));
                    }else {
                        linepoint2.add(new PointD(trend.getX(), trend.getY()));
                    }

                }
                SplineData dataSeries2 = new SplineData("左眼趋势", linepoint2, Color.parseColor("#FF5E74"));
                dataSeries2.setDotStyle(XEnum.DotStyle.HIDE);

                chartData.add(dataSeries2);
            };
            List<CurveAndTrendResponse.TrendListBean> rightTrendList = data.getRightTrendList();
            // Right trends are scaled by the right curve count, so the two trend lines end at
            // different x when the curve lists differ in length.
            int rightCurveCount=rightCurveList==null?0:rightCurveList.size();

            if (rightTrendList!=null&&rightTrendList.size()>0){
                List<PointD> linepoint1 = new ArrayList<PointD>();
                for (CurveAndTrendResponse.TrendListBean trend: rightTrendList){
                    if (trend.getX()!=0){
                        double y=rightCurveCount*(trend.getY()/trend.getX());

                        BigDecimal b = new BigDecimal(y);
                        y = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        linepoint1.add(new PointD(rightCurveCount, y));
                    }else {
                        linepoint1.add(new PointD(trend.getX(), trend.getY()));
                    }

                }
                SplineData dataSeries2 = new SplineData("右眼趋势", linepoint1, Color.parseColor("#50A7FF"));
                dataSeries2.setDotStyle(XEnum.DotStyle.HIDE);

                chartData.add(dataSeries2);
            };
            int maxY= (int) (leftMaxY>rightMaxY?leftMaxY:rightMaxY);
            int mod = maxY%5;
            int yLabel=maxY/5;
            if (mod>0){
                yLabel+=1;
                yLabel+=5;

            }
            int middleIndex = yLabel/2;

            // Every refresh sets the value axis to -50 to 50 in steps of 10, with ticks at -50,
            // -40 and so on up to 50, whatever the curve values are.
            chart.getDataAxis().setAxisMax(50);
            chart.getDataAxis().setAxisMin(-50);
            chart.getDataAxis().setAxisSteps(10);

            // The plot area is widened by 100 per right curve point, e.g. 12 points add 1200, and
            // a missing right list adds 0; this extra width pairs with the horizontal pan mode set
            // in chartRender.
            chart.getPlotArea().extWidth(rightCurveCount*100);

            refreshChart();
        }

    }

}
