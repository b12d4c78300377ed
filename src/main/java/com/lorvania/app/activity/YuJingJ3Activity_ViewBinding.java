/*
 * Looks up the five views that YuJingJ3Activity uses, by id under a root view, and assigns them to
 * its fields, then clears all five on unbind. The one-argument constructor takes the activity
 * window's decor view as the root, so it works only after the content view is set.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ3Activity_ViewBinding implements Unbinder {
  private YuJingJ3Activity target;

  public YuJingJ3Activity_ViewBinding(YuJingJ3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuJingJ3Activity_ViewBinding(YuJingJ3Activity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has another type, so the layout must
    // contain all five.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j3_seekbar, "field 'seekBar'", SeekBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j3_img, "field 'imageView'", ImageView.class);
    target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
    target.notice_img = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'notice_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    YuJingJ3Activity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.seekBar = null;
    target.imageView = null;
    target.notice_text = null;
    target.notice_img = null;
  }
}
