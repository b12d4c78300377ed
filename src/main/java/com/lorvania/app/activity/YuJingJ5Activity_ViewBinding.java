/*
 * Binds the five annotated views of YuJingJ5Activity, including the radio group and the GIF image
 * view, and releases them on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any given root.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ5Activity_ViewBinding implements Unbinder {
  private YuJingJ5Activity target;

  public YuJingJ5Activity_ViewBinding(YuJingJ5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuJingJ5Activity_ViewBinding(YuJingJ5Activity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type, naming the field in
    // the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j5_img, "field 'imageView'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j5_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
    target.notice_img = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'notice_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    YuJingJ5Activity target = this.target;
    // A second unbind throws because target is cleared before the view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imageView = null;
    target.radioGroup = null;
    target.notice_text = null;
    target.notice_img = null;
  }
}
