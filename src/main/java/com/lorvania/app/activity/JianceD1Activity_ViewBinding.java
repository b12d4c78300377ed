/*
 * Fills the activity's four view fields from a source view and clears them again in unbind.
 * ButterKnife.bind(activity) uses the one-argument constructor, which takes the window's decor
 * view as the source.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JianceD1Activity_ViewBinding implements Unbinder {
  private JianceD1Activity target;

  public JianceD1Activity_ViewBinding(JianceD1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianceD1Activity_ViewBinding(JianceD1Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing or the
    // view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j5_img, "field 'imageView'", ImageView.class);
    target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
    target.notice_img = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'notice_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    JianceD1Activity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imageView = null;
    target.notice_text = null;
    target.notice_img =null;

  }
}
