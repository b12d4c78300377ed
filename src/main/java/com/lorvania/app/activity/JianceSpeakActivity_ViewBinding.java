/*
 * Connects JianceSpeakActivity's view fields to views in its layout and disconnects them again.
 * The constructor looks up each id under a root view, by default the window's decor view, and
 * stores the result in the matching field, checking the type where the field has a specific class.
 * unbind sets the same fields back to null and may run only once.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.lorvania.app.view.JianceSpeakAnimView;
import com.otaliastudios.cameraview.CameraView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JianceSpeakActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private JianceSpeakActivity target;

  public JianceSpeakActivity_ViewBinding(JianceSpeakActivity target) {
    // Uses the decor view as the root, so every id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public JianceSpeakActivity_ViewBinding(JianceSpeakActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a wrong view type throws an error that names the
    // quoted field, so the layout and the fields must match.
    target.camera = Utils.findRequiredViewAsType(source, R.id.activity_jiance_speak_center_camera, "field 'camera'", CameraView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.animView = Utils.findRequiredViewAsType(source, R.id.activity_jiance_speak_animview, "field 'animView'", JianceSpeakAnimView.class);
    target.stepTextView1 = Utils.findRequiredViewAsType(source, R.id.activity_jiance_speak_step_layout_text1, "field 'stepTextView1'", TextView.class);
    target.stepTextView2 = Utils.findRequiredViewAsType(source, R.id.activity_jiance_speak_step_layout_text2, "field 'stepTextView2'", TextView.class);
    // The line and dot fields are plain View, so no type check is made for them.
    target.line0 = Utils.findRequiredView(source, R.id.activity_jiance_speak_line0, "field 'line0'");
    target.line1 = Utils.findRequiredView(source, R.id.activity_jiance_speak_line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.activity_jiance_speak_line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.activity_jiance_speak_line3, "field 'line3'");
    target.dot0 = Utils.findRequiredView(source, R.id.activity_jiance_speak_dot0, "field 'dot0'");
    target.dot1 = Utils.findRequiredView(source, R.id.activity_jiance_speak_dot1, "field 'dot1'");
    target.dot2 = Utils.findRequiredView(source, R.id.activity_jiance_speak_dot2, "field 'dot2'");
    target.dot3 = Utils.findRequiredView(source, R.id.activity_jiance_speak_dot3, "field 'dot3'");
    target.cameraButton = Utils.findRequiredViewAsType(source, R.id.cameraButton, "field 'cameraButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    JianceSpeakActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, so the activity no longer holds those views.
    target.camera = null;
    target.topBar = null;
    target.animView = null;
    target.stepTextView1 = null;
    target.stepTextView2 = null;
    target.line0 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.dot0 = null;
    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.cameraButton = null;
  }
}
