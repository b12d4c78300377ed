/*
 * Binds a HomeFragment's views from an inflated layout into the fragment's fields and wires one
 * click handler, then undoes both in unbind. The constructor looks up each id under source and
 * casts it to the field's type; a missing or mismatched view makes ButterKnife throw, so the
 * layout must contain every id listed. The view behind yujingButton is kept in a field so unbind
 * can detach its listener. unbind may run only once per binding.
 */
package com.lorvania.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.lorvania.app.view.HomeChartView0;
import com.lorvania.app.view.HomeChartView1;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Implements Unbinder so the fragment can release every reference it got here with a single unbind
 * call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener; the field on the fragment is cleared
   * separately.
   */
  private View yujingView;

  /**
   * Every assignment writes straight into the fragment's fields, so those fields must be reachable
   * from this package and must not be private.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.btn_jiance_detail = Utils.findRequiredViewAsType(source, R.id.btn_jiance_detail, "field 'btn_jiance_detail'", Button.class);
    target.btn_zhangfu_detail = Utils.findRequiredViewAsType(source, R.id.btn_zhangfu_detail, "field 'btn_zhangfu_detail'", Button.class);
    target.chartView0NoDataView = Utils.findRequiredViewAsType(source, R.id.home_fragment_chartview0_nodata_view, "field 'chartView0NoDataView'", LinearLayout.class);
    target.chartView0 = Utils.findRequiredViewAsType(source, R.id.home_fragment_chartview0, "field 'chartView0'", HomeChartView0.class);
    target.chartView1NoDataView = Utils.findRequiredViewAsType(source, R.id.home_fragment_chartview1_nodata_view, "field 'chartView1NoDataView'", LinearLayout.class);
    target.chartView1 = Utils.findRequiredViewAsType(source, R.id.home_fragment_chartview1, "field 'chartView1'", HomeChartView1.class);
    target.radioGroup0 = Utils.findRequiredViewAsType(source, R.id.fragment_home_radio0, "field 'radioGroup0'", RadioGroup.class);
    // Looked up untyped because the same view serves both the field cast below and the click
    // listener; the description names both so an error message says which binding failed.
    View view = Utils.findRequiredView(source, R.id.fragment_home_yujing_button, "field 'yujingButton' and method 'yujingClick'");
    target.yujingButton = Utils.castView(view, R.id.fragment_home_yujing_button, "field 'yujingButton'", Button.class);
    yujingView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset runs on the main
    // thread, so a burst of taps calls yujingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into the Button that yujingClick declares as its
        // parameter, throwing if the view has another type.
        target.yujingClick(Utils.<Button>castParam(p0, "doClick", 0, "yujingClick", 0, Button.class));
      }
    });
    target.topF0bg0 = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_f0_bg0, "field 'topF0bg0'", LinearLayout.class);
    target.topF0text0 = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_f0_text0, "field 'topF0text0'", TextView.class);
    target.topF0text1 = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_f0_text1, "field 'topF0text1'", TextView.class);
    target.topF0text2 = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_f0_text2, "field 'topF0text2'", TextView.class);
    target.topF1bg0 = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_f1_bg0, "field 'topF1bg0'", LinearLayout.class);
    target.topF1text0 = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_f1_text0, "field 'topF1text0'", TextView.class);
    target.topF1text1 = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_f1_text1, "field 'topF1text1'", TextView.class);
    target.topF1text2 = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_f1_text2, "field 'topF1text2'", TextView.class);
    target.iv_home_fragment_i_1 = Utils.findRequiredViewAsType(source, R.id.iv_home_fragment_i_1, "field 'iv_home_fragment_i_1'", ImageView.class);
    target.iv_home_fragment_i_2 = Utils.findRequiredViewAsType(source, R.id.iv_home_fragment_i_2, "field 'iv_home_fragment_i_2'", ImageView.class);
    target.iv_home_fragment_i_3 = Utils.findRequiredViewAsType(source, R.id.iv_home_fragment_i_3, "field 'iv_home_fragment_i_3'", ImageView.class);
    target.iv_home_fragment_i_4 = Utils.findRequiredViewAsType(source, R.id.iv_home_fragment_i_4, "field 'iv_home_fragment_i_4'", ImageView.class);
    target.iv_home_fragment_i_5 = Utils.findRequiredViewAsType(source, R.id.iv_home_fragment_i_5, "field 'iv_home_fragment_i_5'", ImageView.class);
    target.tv_home_fragment_i_4 = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_i_4, "field 'tv_home_fragment_i_4'", TextView.class);
    target.tv_home_fragment_i_5 = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_i_5, "field 'tv_home_fragment_i_5'", TextView.class);
    target.fragment_home_state = Utils.findRequiredViewAsType(source, R.id.fragment_home_state, "field 'fragment_home_state'", TextView.class);
    target.next_check_date = Utils.findRequiredViewAsType(source, R.id.next_check_date, "field 'next_check_date'", TextView.class);
    target.next_check_time = Utils.findRequiredViewAsType(source, R.id.next_check_time, "field 'next_check_time'", TextView.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.fragment_home_radio1, "field 'radioGroup1'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy because the field is cleared before the fragment's fields are nulled.
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btn_jiance_detail = null;
    target.btn_zhangfu_detail = null;
    target.chartView0NoDataView = null;
    target.chartView0 = null;
    target.chartView1NoDataView = null;
    target.chartView1 = null;
    target.radioGroup0 = null;
    target.yujingButton = null;
    target.topF0bg0 = null;
    target.topF0text0 = null;
    target.topF0text1 = null;
    target.topF0text2 = null;
    target.topF1bg0 = null;
    target.topF1text0 = null;
    target.topF1text1 = null;
    target.topF1text2 = null;
    target.iv_home_fragment_i_1 = null;
    target.iv_home_fragment_i_2 = null;
    target.iv_home_fragment_i_3 = null;
    target.iv_home_fragment_i_4 = null;
    target.iv_home_fragment_i_5 = null;
    target.tv_home_fragment_i_4 = null;
    target.tv_home_fragment_i_5 = null;
    target.fragment_home_state = null;
    target.next_check_date = null;
    target.next_check_time = null;
    target.radioGroup1 = null;

    // The anonymous listener holds the fragment, so it is removed here; otherwise a click after
    // unbind would still call yujingClick.
    yujingView.setOnClickListener(null);
    yujingView = null;
  }
}
