/*
 * Binds DongtaiFragment's top bar, refresh layout and recycler view by id, and later clears them.
 * The constructor throws if a view is missing or has the wrong type. unbind nulls the three fields
 * and refuses a second call.
 */
package com.lorvania.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DongtaiFragment_ViewBinding implements Unbinder {
  private DongtaiFragment target;

  public DongtaiFragment_ViewBinding(DongtaiFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_dongtai_refreshlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_dongtai_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DongtaiFragment target = this.target;
    // Because target is cleared before the fields, any second unbind throws here instead of
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
