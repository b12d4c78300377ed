/*
 * Assigns the top bar found by id to the topBar field of YuJingJ2Activity, using the window's
 * decor view as the search root unless a root view is passed, and clears it on unbind.
 */
package com.lorvania.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ2Activity_ViewBinding implements Unbinder {
  private YuJingJ2Activity target;

  public YuJingJ2Activity_ViewBinding(YuJingJ2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuJingJ2Activity_ViewBinding(YuJingJ2Activity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    YuJingJ2Activity target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
