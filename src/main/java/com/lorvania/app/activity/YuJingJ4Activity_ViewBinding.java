/*
 * Binds the seven annotated views of YuJingJ4Activity by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ4Activity_ViewBinding implements Unbinder {
  private YuJingJ4Activity target;

  public YuJingJ4Activity_ViewBinding(YuJingJ4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuJingJ4Activity_ViewBinding(YuJingJ4Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has another type, so the layout must keep these ids and view types.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.timeText_begin = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j4_time_text1, "field 'timeText_begin'", TextView.class);
    target.timeText_over = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j4_time_text2, "field 'timeText_over'", TextView.class);
    target.serverText = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j4_server_text, "field 'serverText'", TextView.class);
    target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
    target.notice_img = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'notice_img'", ImageView.class);
    target.activity_yujing_j4_btn = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j4_btn, "field 'activity_yujing_j4_btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    YuJingJ4Activity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice. The view fields are
    // then nulled so the activity no longer holds them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.timeText_begin = null;
    target.timeText_over = null;
    target.serverText = null;
    target.notice_text = null;
    target.notice_img = null;
    target.activity_yujing_j4_btn = null;
  }
}
