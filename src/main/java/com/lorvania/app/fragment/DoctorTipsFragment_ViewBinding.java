package com.lorvania.app.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds DoctorTipsFragment's top bar and advice list by id, and later clears them; a second
 * unbind throws.
 */
public class DoctorTipsFragment_ViewBinding implements Unbinder {
  private DoctorTipsFragment target;

  public DoctorTipsFragment_ViewBinding(DoctorTipsFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_doctortips_listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    DoctorTipsFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.listView = null;
  }
}
