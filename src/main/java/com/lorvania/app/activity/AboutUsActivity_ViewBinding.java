package com.lorvania.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the about screen's top bar, the user agreement row and the version text; unbind()
 * clears them.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.linear_yonghuxieyi = Utils.findRequiredViewAsType(source, R.id.linear_yonghuxieyi, "field 'linear_yonghuxieyi'", LinearLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_version'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.linear_yonghuxieyi = null;
    target.tv_version = null;
  }
}
