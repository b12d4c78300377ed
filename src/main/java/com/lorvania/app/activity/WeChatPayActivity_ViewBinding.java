/*
 * Fills the pay activity's two view fields from its view tree and clears them again on unbind;
 * each lookup throws if the id is missing or the view has another type.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the pay screen's top bar and pay button; unbind() clears them.
 */
public class WeChatPayActivity_ViewBinding implements Unbinder {
  private WeChatPayActivity target;

  public WeChatPayActivity_ViewBinding(WeChatPayActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatPayActivity_ViewBinding(WeChatPayActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
  }

  @Override
  public void unbind() {
    WeChatPayActivity target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.btn_pay = null;
  }
}
