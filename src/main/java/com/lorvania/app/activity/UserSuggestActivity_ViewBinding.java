/*
 * Sets the feedback screen's three fields from views in a root, throwing through
 * findRequiredViewAsType if one is missing or of another type. unbind nulls them again and works
 * only once.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the feedback screen's top bar, text field and submit button; unbind() clears them.
 */
public class UserSuggestActivity_ViewBinding implements Unbinder {
  private UserSuggestActivity target;

  public UserSuggestActivity_ViewBinding(UserSuggestActivity target) {
    // The decor view is the root here, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserSuggestActivity_ViewBinding(UserSuggestActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.et_suggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'et_suggest'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    UserSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call meets the null check above and throws.
    this.target = null;

    target.mTopBar = null;
    target.et_suggest = null;
    target.btn_submit = null;
  }
}
