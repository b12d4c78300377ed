/*
 * Binds the activity's top bar view to its topBar field and clears that field on unbind; the
 * one-argument constructor looks the view up in the window's decor view.
 */
package com.lorvania.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ8Activity_ViewBinding implements Unbinder {
  private YuJingJ8Activity target;

  public YuJingJ8Activity_ViewBinding(YuJingJ8Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuJingJ8Activity_ViewBinding(YuJingJ8Activity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    YuJingJ8Activity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
