/*
 * Binds SearchSchoolActivity's eleven view fields to views found by id, and sets them back to null
 * on unbind. The constructor looks up each field's view and assigns it, and unbind clears them and
 * may be called only once per binding.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SearchSchoolActivity_ViewBinding implements Unbinder {
  private SearchSchoolActivity target;

  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's description, which ButterKnife puts in its error when the
    // view is missing or has the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRecycleView1 = Utils.findRequiredViewAsType(source, R.id.rv_frist, "field 'mRecycleView1'", RecyclerView.class);
    target.mRecycleView2 = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'mRecycleView2'", RecyclerView.class);
    target.btn_nextstep = Utils.findRequiredViewAsType(source, R.id.btn_nextstep, "field 'btn_nextstep'", Button.class);
    target.tv_school_area = Utils.findRequiredViewAsType(source, R.id.tv_school_area, "field 'tv_school_area'", TextView.class);
    target.tv_resultcount = Utils.findRequiredViewAsType(source, R.id.tv_resultcount, "field 'tv_resultcount'", TextView.class);
    target.rela_searcharea = Utils.findRequiredViewAsType(source, R.id.rela_searcharea, "field 'rela_searcharea'", RelativeLayout.class);
    target.linear_first = Utils.findRequiredViewAsType(source, R.id.linear_first, "field 'linear_first'", LinearLayout.class);
    target.linear_second = Utils.findRequiredViewAsType(source, R.id.linear_second, "field 'linear_second'", LinearLayout.class);
    target.et_searchcontent = Utils.findRequiredViewAsType(source, R.id.et_searchcontent, "field 'et_searchcontent'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchSchoolActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call fails the check
    // above.
    this.target = null;

    target.mTopBar = null;
    target.mRecycleView1 = null;
    target.mRecycleView2 = null;
    target.btn_nextstep = null;
    target.tv_school_area = null;
    target.tv_resultcount = null;
    target.rela_searcharea = null;
    target.linear_first = null;
    target.linear_second = null;
    target.et_searchcontent = null;
    target.iv_search = null;
  }
}
