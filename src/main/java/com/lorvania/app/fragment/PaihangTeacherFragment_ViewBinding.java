/*
 * Fills four fields of the ranking fragment from the given root view when constructed, and sets
 * them back to null in unbind. Each lookup is a required lookup: if an id is missing or the view
 * has another type, it throws at construction rather than leaving a null field. The quoted string
 * names the field in that error. unbind can run only once.
 */
package com.lorvania.app.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds the teacher ranking screen's views to PaihangTeacherFragment fields; every view is
 * required.
 */
public class PaihangTeacherFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks this binding as used
   * up.
   */
  private PaihangTeacherFragment target;

  public PaihangTeacherFragment_ViewBinding(PaihangTeacherFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_refreshlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_normal_rightbutton, "field 'rightButton'", Button.class);
  }

  @Override
  public void unbind() {
    PaihangTeacherFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds views from a layout that has
    // been torn down.
    target.topBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rightButton = null;
  }
}
