/*
 * ButterKnife binder for JianceD3Activity that fills its top bar, seek bar, illustration and the
 * two notice views from the layout, and nulls them on unbind. Binding must happen after the
 * content view is set, since every view here is required.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JianceD3Activity_ViewBinding implements Unbinder {
    private JianceD3Activity target;

    /**
     * Searches from the window's decor view, covering the whole layout.
     */
    public JianceD3Activity_ViewBinding(JianceD3Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JianceD3Activity_ViewBinding(JianceD3Activity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j3_seekbar, "field 'seekBar'", SeekBar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j3_img, "field 'imageView'", ImageView.class);
        target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
        target.notice_img = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'notice_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        JianceD3Activity target = this.target;
        // The target is cleared first, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.seekBar = null;
        target.imageView = null;
        target.notice_text = null;
        target.notice_img = null;
    }
}
