/*
 * Connects DanganFragment's annotated fields to views in the inflated layout and routes clicks on
 * eight views to the fragment's click methods. The constructor looks up each view by id and fails
 * with an exception naming the field or method when a view is missing or has the wrong type. The
 * clickable views are also kept in fields here so unbind can detach their listeners, and unbind
 * clears the fragment's fields; it may run only once per binding.
 */
package com.lorvania.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.lorvania.app.view.DanganChartView0;
import com.lorvania.app.view.DanganChartView1;
import com.lorvania.app.view.DanganChartView2;
import com.lorvania.app.view.DanganChartView3;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DanganFragment_ViewBinding implements Unbinder {

	  /**
	   * Set in the constructor and nulled in unbind; a null value marks the binding as already
	   * cleared.
	   */
	  private DanganFragment target;

	  /**
	   * Clicked views kept so unbind can remove their listeners; each listener holds the fragment,
	   * so leaving them attached would keep it reachable after unbinding.
	   */
	  private View chartView2HeadBtn;
	  private View addHeightOrWeightBtn;
	  private View addShiliBtn;
	  private View addYanGuangBtn;
	  private View addYanZhouBtn;
	  private View shiliPicLayout;
	  private View yanguangPicLayout;
	  private View yanzhouPicLayout;

	  public DanganFragment_ViewBinding(final DanganFragment target, View source) {
	    this.target = target;
	    // Reused for each click target in turn.
	    View view;
	    // The quoted text only names the field in the exception raised when the id is absent or
	    // the view has another type.
	    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
	    target.radioGroup0 = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_radio0, "field 'radioGroup0'", RadioGroup.class);

	    target.chartTopText0 = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview_top_text, "field 'chartTopText0'", TextView.class);
	    target.chartTopText2 = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview2_top_text, "field 'chartTopText2'", TextView.class);
	    target.chartHeadbtnText2 = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview2_headbtn_text, "field 'chartHeadbtnText2'", TextView.class);

	    target.chartView0 = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview0, "field 'chartView0'", DanganChartView0.class);
	    target.chartView1= Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview1, "field 'chartView1'", DanganChartView1.class);
	    target.chartView2 = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview2, "field 'chartView2'", DanganChartView2.class);
	    target.chartView3 = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview3, "field 'chartView3'", DanganChartView3.class);

	    target.chartView0NoDataView = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview0_nodata_view, "field 'chartView0NoDataView'", LinearLayout.class);
	    target.chartView1NoDataView = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview1_nodata_view, "field 'chartView1NoDataView'", LinearLayout.class);
	    target.chartView2NoDataView = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview2_nodata_view, "field 'chartView2NoDataView'", LinearLayout.class);
	    target.chartView3NoDataView = Utils.findRequiredViewAsType(source, R.id.fragment_dangan_chartview3_nodata_view, "field 'chartView3NoDataView'", LinearLayout.class);
	    
	    // Each listener is a DebouncingOnClickListener, which filters rapid repeated clicks before
	    // doClick forwards the event.
	    view = Utils.findRequiredView(source, R.id.fragment_dangan_chartview2_headbtn, "method 'chartViewHeadBtnClick'");
	    chartView2HeadBtn = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        // This uses the final constructor parameter, not the field, so it would still reach
	        // the fragment after this.target is cleared; removing the listener in unbind is what
	        // stops it.
	        target.chartViewHeadBtnClick(p0);
	      }
	    });

	    view = Utils.findRequiredView(source, R.id.fragment_dangan_btn_addhorw, "method 'toAddHeightOrWeight'");
	    addHeightOrWeightBtn = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.toAddHeightOrWeight(p0);
	      }
	    });

	    view = Utils.findRequiredView(source, R.id.fragment_dangan_btn_shili, "method 'toAddShili'");
	    addShiliBtn = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.toAddShili(p0);
	      }
	    });

	    view = Utils.findRequiredView(source, R.id.fragment_dangan_btn_yanguang, "method 'toAddYanGuang'");
	    addYanGuangBtn = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.toAddYanGuang(p0);
	      }
	    });

	    view = Utils.findRequiredView(source, R.id.fragment_dangan_btn_yanzhou, "method 'toAddYanZhou'");
	    addYanZhouBtn = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.toAddYanZhou(p0);
	      }
	    });

	    // The three picture layouts open the viewer with URLs taken from the fragment's current
	    // record lists.
	    view = Utils.findRequiredView(source, R.id.linear_shili_pic, "method 'toDanganPicList1'");
	    shiliPicLayout = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.toDanganPicList1(p0);
	      }
	    });

	    view = Utils.findRequiredView(source, R.id.linear_yanguang_pic, "method 'toDanganPicList2'");
	    yanguangPicLayout = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.toDanganPicList2(p0);
	      }
	    });

	    view = Utils.findRequiredView(source, R.id.linear_yanzhou_pic, "method 'toDanganPicList3'");
	    yanzhouPicLayout = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.toDanganPicList3(p0);
	      }
	    });
	  }

	  @Override
	  public void unbind() {
	    // The field is read into a local and nulled first, so a second unbind hits the null check
	    // and throws instead of clearing twice.
	    DanganFragment target = this.target;
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");
	    this.target = null;

	    // After this the fragment's view fields stay null until the layout is bound again.
	    target.topBar = null;
	    target.radioGroup0 = null;

	    target.chartTopText0 = null;
	    target.chartTopText2 = null;
	    target.chartHeadbtnText2 = null;
	    
	    target.chartView0 = null;
	    target.chartView1 = null;
	    target.chartView2 = null;
	    target.chartView3 = null;
	    
	    target.chartView0NoDataView = null;
	    target.chartView1NoDataView = null;
	    target.chartView2NoDataView = null;
	    target.chartView3NoDataView = null;

	    // Listeners are removed before the references are dropped, since each one holds the
	    // fragment.
	    chartView2HeadBtn.setOnClickListener(null);
	    chartView2HeadBtn = null;

	    addHeightOrWeightBtn.setOnClickListener(null);
	    addHeightOrWeightBtn = null;

	    addShiliBtn.setOnClickListener(null);
	    addShiliBtn = null;

	    addYanGuangBtn.setOnClickListener(null);
	    addYanGuangBtn = null;

	    addYanZhouBtn.setOnClickListener(null);
	    addYanZhouBtn = null;

	    shiliPicLayout.setOnClickListener(null);
	    shiliPicLayout = null;

	    yanguangPicLayout.setOnClickListener(null);
	    yanguangPicLayout = null;

	    yanzhouPicLayout.setOnClickListener(null);
	    yanzhouPicLayout = null;
	  }
	}
