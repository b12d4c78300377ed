/*
 * Binds DongtaiDetailActivity's single top bar field by id, using either the decor view or a given
 * root, and nulls it on unbind. Clearing target first makes a second unbind throw
 * IllegalStateException.
 */
package com.lorvania.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DongtaiDetailActivity_ViewBinding implements Unbinder {
  private DongtaiDetailActivity target;

  @UiThread
  public DongtaiDetailActivity_ViewBinding(DongtaiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DongtaiDetailActivity_ViewBinding(DongtaiDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout has no topbar id or that view is not a QMUITopBar.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DongtaiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
