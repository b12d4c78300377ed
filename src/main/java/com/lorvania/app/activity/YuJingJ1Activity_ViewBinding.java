/*
 * Assigns the top bar found by id to the topBar field of YuJingJ1Activity, using the window's
 * decor view as the search root unless a root view is passed, and clears it on unbind.
 */
package com.lorvania.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ1Activity_ViewBinding implements Unbinder {
  private YuJingJ1Activity target;

  public YuJingJ1Activity_ViewBinding(YuJingJ1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuJingJ1Activity_ViewBinding(YuJingJ1Activity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    YuJingJ1Activity target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
