/*
 * Wires ten UserInfoActivity fields to views in a given root and clears them again. Each lookup
 * goes through ButterKnife's findRequiredViewAsType, which throws if the id is absent or the view
 * has another type, so the layout must hold all ten. The binding keeps the activity in target
 * until unbind, which nulls each field and can run only once.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the user info screen's top bar, profile texts, rows and cancellation button; unbind()
 * clears them.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * With no source given, the activity's decor view is the root searched, so setContentView must
   * have run first.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // Ids and field names pair one to one, as iv_userpic to iv_userpic; the string argument only
    // names the field in the error message.
    target.iv_userpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'iv_userpic'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.rela_nickname = Utils.findRequiredViewAsType(source, R.id.rela_nickname, "field 'rela_nickname'", RelativeLayout.class);
    target.rela_userinfo = Utils.findRequiredViewAsType(source, R.id.rela_userinfo, "field 'rela_userinfo'", RelativeLayout.class);
    target.rela_realname = Utils.findRequiredViewAsType(source, R.id.rela_realname, "field 'rela_realname'", RelativeLayout.class);
    target.btn_cancellation = Utils.findRequiredViewAsType(source, R.id.btn_cancellation, "field 'btn_cancellation'", Button.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    // The same ten fields set in the constructor are nulled here.
    target.mTopBar = null;
    target.iv_userpic = null;
    target.tv_nickname = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_school = null;
    target.rela_nickname = null;
    target.rela_userinfo = null;
    target.rela_realname = null;
    target.btn_cancellation = null;
  }
}
