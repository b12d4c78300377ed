/*
 * Binds PicturesGirdActivity's grid and top bar to its fields by id and clears them again. The
 * constructor looks both up under the given root, by default the window's decor view, and unbind
 * nulls both fields and releases the activity.
 */
package com.lorvania.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tikeyc.tnineplacegridviewlibrary.TNinePlaceGridView.TNinePlaceGridView;

public class PicturesGirdActivity_ViewBinding implements Unbinder {
  private PicturesGirdActivity target;

  @UiThread
  public PicturesGirdActivity_ViewBinding(PicturesGirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesGirdActivity_ViewBinding(PicturesGirdActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the quoted field when the id is absent or the view has
    // another type.
    target.tNinePlaceGridView = Utils.findRequiredViewAsType(source, R.id.ninePlaceGridView, "field 'tNinePlaceGridView'", TNinePlaceGridView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesGirdActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tNinePlaceGridView = null;
    target.mTopBar = null;
  }
}
