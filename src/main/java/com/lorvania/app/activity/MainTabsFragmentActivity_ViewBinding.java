/*
 * Binds MainTabsFragmentActivity's views to its fields by id and wires one click handler. The
 * constructor looks each view up under the given root, stores it in the activity's field, and
 * gives the center view a debounced listener that forwards to onCenterClick; unbind clears every
 * field and that listener. The binding holds the activity until unbind, which may run only once.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.lorvania.app.R;
import com.lorvania.app.widget.BadgeRadioButton;

public class MainTabsFragmentActivity_ViewBinding implements Unbinder {
  private MainTabsFragmentActivity target;

  /**
   * The center view has a listener but no field, so it is kept here for unbind to detach the
   * listener.
   */
  private View view7f090088;

  @UiThread
  public MainTabsFragmentActivity_ViewBinding(MainTabsFragmentActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabsFragmentActivity_ViewBinding(final MainTabsFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // or the view has another type, so every id below must exist in the layout.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_button_id, "field 'radioGroup'", RadioGroup.class);
    target.btn_changeuser = Utils.findRequiredViewAsType(source, R.id.btn_changeuser, "field 'btn_changeuser'", Button.class);
    target.rela_info = Utils.findRequiredViewAsType(source, R.id.rela_info, "field 'rela_info'", RelativeLayout.class);
    target.rela_suggest = Utils.findRequiredViewAsType(source, R.id.rela_suggest, "field 'rela_suggest'", RelativeLayout.class);
    target.rela_xunlian = Utils.findRequiredViewAsType(source, R.id.rela_xunlian, "field 'rela_xunlian'", RelativeLayout.class);
    target.rela_about = Utils.findRequiredViewAsType(source, R.id.rela_about, "field 'rela_about'", RelativeLayout.class);
    target.rela_share = Utils.findRequiredViewAsType(source, R.id.rela_share, "field 'rela_share'", RelativeLayout.class);
    target.rela_bottom = Utils.findRequiredViewAsType(source, R.id.rela_bottom, "field 'rela_bottom'", RelativeLayout.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.tabs_fragment_id, "field 'fragment'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav, "field 'mNavigationView'", NavigationView.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", ScrollView.class);
    target.iv_headpic_share = Utils.findRequiredViewAsType(source, R.id.iv_headpic_share, "field 'iv_headpic_share'", ImageView.class);
    target.tv_username_share = Utils.findRequiredViewAsType(source, R.id.tv_username_share, "field 'tv_username_share'", TextView.class);
    target.tv_leftsph_share = Utils.findRequiredViewAsType(source, R.id.tv_leftsph_share, "field 'tv_leftsph_share'", TextView.class);
    target.tv_leftIncrease_share = Utils.findRequiredViewAsType(source, R.id.tv_leftIncrease_share, "field 'tv_leftIncrease_share'", TextView.class);
    target.tv_rightSPH_share = Utils.findRequiredViewAsType(source, R.id.tv_rightSPH_share, "field 'tv_rightSPH_share'", TextView.class);
    target.tv_rightIncrease_share = Utils.findRequiredViewAsType(source, R.id.tv_rightIncrease_share, "field 'tv_rightIncrease_share'", TextView.class);
    target.tv_teacher_tips = Utils.findRequiredViewAsType(source, R.id.tv_teacher_tips, "field 'tv_teacher_tips'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.badgeRadioButton = Utils.findRequiredViewAsType(source, R.id.tabs_button_id_5, "field 'badgeRadioButton'", BadgeRadioButton.class);
    target.intro_img = Utils.findRequiredViewAsType(source, R.id.intro_img, "field 'intro_img'", ImageView.class);
    // The quoted method name appears in the error if this id is absent.
    view = Utils.findRequiredView(source, R.id.activity_main_tabs_jiance_center, "method 'onCenterClick'");
    view7f090088 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to LinearLayout to match onCenterClick's parameter, failing
        // with an error naming that method if it is another type.
        target.onCenterClick(Utils.castParam(p0, "doClick", 0, "onCenterClick", 0, LinearLayout.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabsFragmentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity lives on.
    target.radioGroup = null;
    target.btn_changeuser = null;
    target.rela_info = null;
    target.rela_suggest = null;
    target.rela_xunlian = null;
    target.rela_about = null;
    target.rela_share = null;
    target.rela_bottom = null;
    target.fragment = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.bottom_view = null;
    target.iv_headpic_share = null;
    target.tv_username_share = null;
    target.tv_leftsph_share = null;
    target.tv_leftIncrease_share = null;
    target.tv_rightSPH_share = null;
    target.tv_rightIncrease_share = null;
    target.tv_teacher_tips = null;
    target.tv_version = null;
    target.badgeRadioButton = null;
    target.intro_img = null;

    // Detaching the listener drops the view's reference to this listener and, through it, to the
    // activity.
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
