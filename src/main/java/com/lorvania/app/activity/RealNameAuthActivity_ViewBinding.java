/*
 * Links RealNameAuthActivity's fields to views looked up by id under a source view, and routes
 * clicks on the submit button to onSubmitClick. The one-argument constructor uses the window's
 * decor view as that source; ButterKnife.bind(this, view) in onCreate supplies the inflated layout
 * instead. Every lookup is required, so a missing id or wrong view type fails at bind time rather
 * than later. unbind reverses the work by nulling each field and removing the click listener, and
 * can run only once.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  /**
   * Holds the submit button so unbind can detach its click listener.
   */
  private View view7f0900dd;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rela_step_fail = Utils.findRequiredViewAsType(source, R.id.rela_step_fail, "field 'rela_step_fail'", RelativeLayout.class);
    target.rela_step_success = Utils.findRequiredViewAsType(source, R.id.rela_step_success, "field 'rela_step_success'", RelativeLayout.class);
    target.mScrollView_Auth = Utils.findRequiredViewAsType(source, R.id.mScrollView_Auth, "field 'mScrollView_Auth'", ScrollView.class);
    target.zhengImageView = Utils.findRequiredViewAsType(source, R.id.activity_realnameauth_zheng_image, "field 'zhengImageView'", ImageView.class);
    target.fanImageView = Utils.findRequiredViewAsType(source, R.id.activity_realnameauth_fan_image, "field 'fanImageView'", ImageView.class);
    // A single lookup serves both the submitBtn field and the click handler, hence the separate
    // find-then-cast steps.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    view7f0900dd = view;
    // The debouncing listener collapses rapid repeated taps, so quick double taps are less likely
    // to submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to Button to match onSubmitClick's parameter, and the names
        // passed in appear in the error if the cast fails.
        target.onSubmitClick(Utils.castParam(p0, "doClick", 0, "onSubmitClick", 0, Button.class));
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.activity_realnameauth_name, "field 'et_name'", EditText.class);
    target.et_peoplecode = Utils.findRequiredViewAsType(source, R.id.activity_realnameauth_peoplecode, "field 'et_peoplecode'", EditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.activity_realnameauth_city, "field 'et_city'", EditText.class);
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // A second unbind throws, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_tips = null;
    target.rela_step_fail = null;
    target.rela_step_success = null;
    target.mScrollView_Auth = null;
    target.zhengImageView = null;
    target.fanImageView = null;
    target.submitBtn = null;
    target.et_name = null;
    target.et_peoplecode = null;
    target.et_city = null;

    // Removing the listener drops the button's reference back to the activity through the
    // anonymous listener.
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
