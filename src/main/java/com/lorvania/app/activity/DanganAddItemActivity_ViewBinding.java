/*
 * Binds and releases DanganAddItemActivity's @BindView fields. ButterKnife.bind(activity) finds
 * this class by its name and calls the one-argument constructor, which looks up each view under
 * the window's decor view. Each lookup throws an exception naming the field if the id is missing
 * or the view has a different type. unbind clears the stored target first and then nulls every
 * field, so the activity stops holding its views and a second call throws IllegalStateException.
 * Adding or removing a @BindView field in the activity needs a matching line in both the
 * constructor and unbind.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DanganAddItemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; a null value marks the bindings as
   * cleared.
   */
  private DanganAddItemActivity target;

  public DanganAddItemActivity_ViewBinding(DanganAddItemActivity target) {
    // The decor view is the root of the activity window, so this constructor works only after
    // setContentView has inflated the layout; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DanganAddItemActivity_ViewBinding(DanganAddItemActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message, while the id and class
    // decide which view is found and how it is cast.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.linear_choosedate = Utils.findRequiredViewAsType(source, R.id.linear_choosedate, "field 'linear_choosedate'", LinearLayout.class);
    target.linear_height = Utils.findRequiredViewAsType(source, R.id.linear_height, "field 'linear_height'", LinearLayout.class);
    target.linear_weight = Utils.findRequiredViewAsType(source, R.id.linear_weight, "field 'linear_weight'", LinearLayout.class);
    target.linear_yanguang = Utils.findRequiredViewAsType(source, R.id.linear_yanguang, "field 'linear_yanguang'", LinearLayout.class);
    target.linear_yanzhou_test = Utils.findRequiredViewAsType(source, R.id.linear_yanzhou_test, "field 'linear_yanzhou_test'", LinearLayout.class);
    target.linear_shili_test = Utils.findRequiredViewAsType(source, R.id.linear_shili_test, "field 'linear_shili_test'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_tongju = Utils.findRequiredViewAsType(source, R.id.et_tongju, "field 'et_tongju'", EditText.class);
    target.et_left_yanqiujing = Utils.findRequiredViewAsType(source, R.id.et_left_yanqiujing, "field 'et_left_yanqiujing'", EditText.class);
    target.et_left_zhujing = Utils.findRequiredViewAsType(source, R.id.et_left_zhujing, "field 'et_left_zhujing'", EditText.class);
    target.et_left_zhouwei = Utils.findRequiredViewAsType(source, R.id.et_left_zhouwei, "field 'et_left_zhouwei'", EditText.class);
    target.et_right_yanqiujing = Utils.findRequiredViewAsType(source, R.id.et_right_yanqiujing, "field 'et_right_yanqiujing'", EditText.class);
    target.et_right_zhujing = Utils.findRequiredViewAsType(source, R.id.et_right_zhujing, "field 'et_right_zhujing'", EditText.class);
    target.et_right_zhouwei = Utils.findRequiredViewAsType(source, R.id.et_right_zhouwei, "field 'et_right_zhouwei'", EditText.class);
    target.et_left_yanzhou_length = Utils.findRequiredViewAsType(source, R.id.et_left_yanzhou_length, "field 'et_left_yanzhou_length'", EditText.class);
    target.et_right_yanzhou_length = Utils.findRequiredViewAsType(source, R.id.et_right_yanzhou_length, "field 'et_right_yanzhou_length'", EditText.class);
    target.et_left_quguangdu = Utils.findRequiredViewAsType(source, R.id.et_left_quguangdu, "field 'et_left_quguangdu'", EditText.class);
    target.et_right_quguangdu = Utils.findRequiredViewAsType(source, R.id.et_right_quguangdu, "field 'et_right_quguangdu'", EditText.class);
    target.yanguang_photo = Utils.findRequiredViewAsType(source, R.id.yanguang_photo, "field 'yanguang_photo'", ImageView.class);
    target.yanzhou_photo = Utils.findRequiredViewAsType(source, R.id.yanzhou_photo, "field 'yanzhou_photo'", ImageView.class);
    target.quguangdu_photo = Utils.findRequiredViewAsType(source, R.id.quguangdu_photo, "field 'quguangdu_photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    DanganAddItemActivity target = this.target;
    // Checking for null before clearing the field makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields follow the constructor's order, and any field left out here keeps its view
    // reachable from the activity after unbind.
    target.mTopBar = null;
    target.linear_choosedate = null;
    target.linear_height = null;
    target.linear_weight = null;
    target.linear_yanguang = null;
    target.linear_yanzhou_test = null;
    target.linear_shili_test = null;
    target.btn_submit = null;
    target.tv_date = null;
    target.et_height = null;
    target.et_weight = null;
    target.et_tongju = null;
    target.et_left_yanqiujing = null;
    target.et_left_zhujing = null;
    target.et_left_zhouwei = null;
    target.et_right_yanqiujing = null;
    target.et_right_zhujing = null;
    target.et_right_zhouwei = null;
    target.et_left_yanzhou_length = null;
    target.et_right_yanzhou_length = null;
    target.et_left_quguangdu = null;
    target.et_right_quguangdu = null;
    target.yanguang_photo = null;
    target.yanzhou_photo = null;
    target.quguangdu_photo = null;
  }
}
