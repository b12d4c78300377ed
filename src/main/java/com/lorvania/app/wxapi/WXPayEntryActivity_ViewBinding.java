/*
 * Fills three activity fields from the layout when constructed and nulls them in unbind; the
 * binding holds the activity only in between, and unbind works once.
 */
package com.lorvania.app.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the payment result screen's top bar, result text and back button; unbind() clears
 * them.
 */
public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Without a source view the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.pay_result = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'pay_result'", TextView.class);
    target.pay_back = Utils.findRequiredViewAsType(source, R.id.pay_back, "field 'pay_back'", Button.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.pay_result = null;
    target.pay_back = null;
  }
}
