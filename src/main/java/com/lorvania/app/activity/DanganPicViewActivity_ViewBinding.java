/*
 * Fills each view field of DanganPicViewActivity by looking up its id in a root view, and nulls
 * the fields again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it only finds the views after setContentView has run. unbind works once, because it
 * clears target before clearing the fields.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DanganPicViewActivity_ViewBinding implements Unbinder {
  private DanganPicViewActivity target;

  @UiThread
  public DanganPicViewActivity_ViewBinding(DanganPicViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanganPicViewActivity_ViewBinding(DanganPicViewActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tv_datacount = Utils.findRequiredViewAsType(source, R.id.tv_datacount, "field 'tv_datacount'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_pic_recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.iv_showbig = Utils.findRequiredViewAsType(source, R.id.iv_showbig, "field 'iv_showbig'", ImageView.class);
    target.linear_list = Utils.findRequiredViewAsType(source, R.id.linear_list, "field 'linear_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanganPicViewActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_datacount = null;
    target.mRecycleView = null;
    target.iv_showbig = null;
    target.linear_list = null;
  }
}
