package com.lorvania.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the speech test screen's top bar, result text and retry button; unbind() clears
 * them.
 */
public class SpeakRecogActivity_ViewBinding implements Unbinder {
  private SpeakRecogActivity target;

  public SpeakRecogActivity_ViewBinding(SpeakRecogActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SpeakRecogActivity_ViewBinding(SpeakRecogActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_speakresult, "field 'tv_result'", TextView.class);
    target.btn_tryagain = Utils.findRequiredViewAsType(source, R.id.btn_tryagain, "field 'btn_tryagain'", Button.class);
  }

  @Override
  public void unbind() {
    SpeakRecogActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_result = null;
    target.btn_tryagain = null;
  }
}
