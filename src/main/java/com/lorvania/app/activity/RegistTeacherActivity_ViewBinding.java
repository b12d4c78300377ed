/*
 * Connects each @BindView field of RegistTeacherActivity to its view in the inflated layout and
 * clears those fields again on unbind. The constructors look every id up once and require it to
 * exist with the declared type; unbind nulls the same fields and may run only once per binding.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RegistTeacherActivity_ViewBinding implements Unbinder {
  private RegistTeacherActivity target;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public RegistTeacherActivity_ViewBinding(RegistTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistTeacherActivity_ViewBinding(RegistTeacherActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or its view has
    // another class, so a layout mismatch shows up at bind time rather than as a later null view.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.linear_step1 = Utils.findRequiredViewAsType(source, R.id.linear_step1, "field 'linear_step1'", LinearLayout.class);
    target.linear_step2 = Utils.findRequiredViewAsType(source, R.id.linear_step2, "field 'linear_step2'", LinearLayout.class);
    target.rela_step3 = Utils.findRequiredViewAsType(source, R.id.rela_step3, "field 'rela_step3'", RelativeLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btn_last = Utils.findRequiredViewAsType(source, R.id.btn_last, "field 'btn_last'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.linear_role = Utils.findRequiredViewAsType(source, R.id.linear_role, "field 'linear_role'", LinearLayout.class);
    target.linear_nianji = Utils.findRequiredViewAsType(source, R.id.linear_nianji, "field 'linear_nianji'", LinearLayout.class);
    target.linear_class = Utils.findRequiredViewAsType(source, R.id.linear_class, "field 'linear_class'", LinearLayout.class);
    target.linear_chooseschool = Utils.findRequiredViewAsType(source, R.id.linear_chooseschool, "field 'linear_chooseschool'", LinearLayout.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.iv_choosePic = Utils.findRequiredViewAsType(source, R.id.iv_choosePic, "field 'iv_choosePic'", ImageView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second call throw instead of quietly nulling
    // again; the fields cleared below mirror those set in the constructor.
    RegistTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.linear_step1 = null;
    target.linear_step2 = null;
    target.rela_step3 = null;
    target.btn_next = null;
    target.btn_last = null;
    target.btn_submit = null;
    target.linear_role = null;
    target.linear_nianji = null;
    target.linear_class = null;
    target.linear_chooseschool = null;
    target.tv_role = null;
    target.iv_choosePic = null;
    target.tv_school = null;
    target.tv_grade = null;
    target.tv_class = null;
    target.et_username = null;
  }
}
