package com.lorvania.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the weekly increase screen's top bar, count text and list; unbind() clears them.
 */
public class JianCeResultZActivity_ViewBinding implements Unbinder {
  private JianCeResultZActivity target;

  public JianCeResultZActivity_ViewBinding(JianCeResultZActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public JianCeResultZActivity_ViewBinding(JianCeResultZActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tv_jianceresult_count = Utils.findRequiredViewAsType(source, R.id.tv_jianceresult_count, "field 'tv_jianceresult_count'", TextView.class);
    target.rv_jianceresult = Utils.findRequiredViewAsType(source, R.id.rv_jianceresult, "field 'rv_jianceresult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JianCeResultZActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_jianceresult_count = null;
    target.rv_jianceresult = null;
  }
}
