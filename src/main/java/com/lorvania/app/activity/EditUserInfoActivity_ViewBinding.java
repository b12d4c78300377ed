/*
 * Fills the seventeen view fields of EditUserInfoActivity by id lookup in a root view, and nulls
 * them on unbind. The activity binds with ButterKnife.bind(this, view) against its inflated
 * layout, which takes the two-argument constructor. The one-argument form reads the window decor
 * view and only finds views after content is set. unbind clears target first, so it may run only
 * once.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private EditUserInfoActivity target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // naming the field in the message, so layout edits must keep these ids and view types.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.linear_choosesex = Utils.findRequiredViewAsType(source, R.id.linear_choosesex, "field 'linear_choosesex'", LinearLayout.class);
    target.linear_chooseage = Utils.findRequiredViewAsType(source, R.id.linear_chooseage, "field 'linear_chooseage'", LinearLayout.class);
    target.linear_chooseschool = Utils.findRequiredViewAsType(source, R.id.linear_chooseschool, "field 'linear_chooseschool'", LinearLayout.class);
    target.linear_choosegrade = Utils.findRequiredViewAsType(source, R.id.linear_choosegrade, "field 'linear_choosegrade'", LinearLayout.class);
    target.linear_chooseclass = Utils.findRequiredViewAsType(source, R.id.linear_chooseclass, "field 'linear_chooseclass'", LinearLayout.class);
    target.iv_userpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'iv_userpic'", ImageView.class);
    target.rela_choosepic = Utils.findRequiredViewAsType(source, R.id.rela_choosepic, "field 'rela_choosepic'", RelativeLayout.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_realname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'et_realname'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding needs both a lookup
    // above and a matching clear below.
    target.mTopBar = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.linear_choosesex = null;
    target.linear_chooseage = null;
    target.linear_chooseschool = null;
    target.linear_choosegrade = null;
    target.linear_chooseclass = null;
    target.iv_userpic = null;
    target.rela_choosepic = null;
    target.et_nickname = null;
    target.et_realname = null;
    target.et_phone = null;
    target.et_city = null;
    target.tv_school = null;
    target.tv_class = null;
    target.tv_grade = null;
  }
}
