/*
 * Binds a PaihangNormalFragment's views from its inflated layout into the fragment's fields and
 * clears them again in unbind. Each id is looked up under source and cast to its field's type, so
 * a missing or mismatched view makes the constructor throw. No listeners are set, so unbind only
 * nulls fields.
 */
package com.lorvania.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PaihangNormalFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as cleared.
   */
  private PaihangNormalFragment target;

  /**
   * Writes straight into the fragment's fields, so these fields must not be private.
   */
  public PaihangNormalFragment_ViewBinding(PaihangNormalFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_refreshlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_normal_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButton01 = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_normal_group_01, "field 'radioButton01'", RadioButton.class);
    target.radioButton02 = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_normal_group_02, "field 'radioButton02'", RadioButton.class);
    // The underline fields are plain View, so no cast is needed.
    target.groupline01 = Utils.findRequiredView(source, R.id.fragment_paihang_normal_groupline_01, "field 'groupline01'");
    target.groupline02 = Utils.findRequiredView(source, R.id.fragment_paihang_normal_groupline_02, "field 'groupline02'");
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_normal_rightbutton, "field 'rightButton'", Button.class);
    target.normalSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_paihang_normal_switch, "field 'normalSwitch'", Switch.class);
    target.tv_rankmyself = Utils.findRequiredViewAsType(source, R.id.tv_rankmyself, "field 'tv_rankmyself'", TextView.class);
  }

  @Override
  public void unbind() {
    PaihangNormalFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields so a repeated call fails even if nulling below were
    // interrupted.
    this.target = null;

    target.topBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.radioGroup = null;
    target.radioButton01 = null;
    target.radioButton02 = null;
    target.groupline01 = null;
    target.groupline02 = null;
    target.rightButton = null;
    target.normalSwitch = null;
    target.tv_rankmyself = null;
  }
}
