/*
 * Binds the views that YuJingConfigActivity reads into its topBar and aSwitch fields, looking them
 * up by id under a root view, and clears them again on unbind. The one-argument constructor uses
 * the activity window's decor view as that root.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingConfigActivity_ViewBinding implements Unbinder {
  private YuJingConfigActivity target;

  public YuJingConfigActivity_ViewBinding(YuJingConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuJingConfigActivity_ViewBinding(YuJingConfigActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.activity_yujing_config_switch, "field 'aSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    YuJingConfigActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.aSwitch = null;
  }
}
