/*
 * Binds the top bar of YuJingJ7Activity and nulls it on unbind. The one-argument constructor looks
 * the bar up in the window's decor view.
 */
package com.lorvania.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ7Activity_ViewBinding implements Unbinder {
  private YuJingJ7Activity target;

  public YuJingJ7Activity_ViewBinding(YuJingJ7Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuJingJ7Activity_ViewBinding(YuJingJ7Activity target, View source) {
    this.target = target;

    // Throws if the layout lacks a QMUITopBar with this id.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    YuJingJ7Activity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
