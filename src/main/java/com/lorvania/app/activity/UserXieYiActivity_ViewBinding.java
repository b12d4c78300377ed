/*
 * Copies the agreement screen's top bar from its view tree into the activity's field and clears
 * that field again on unbind.
 */
package com.lorvania.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the user agreement screen's top bar; unbind() clears it.
 */
public class UserXieYiActivity_ViewBinding implements Unbinder {
  private UserXieYiActivity target;

  public UserXieYiActivity_ViewBinding(UserXieYiActivity target) {
    // Searches the window's decor view, so it must run after setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserXieYiActivity_ViewBinding(UserXieYiActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    UserXieYiActivity target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
