/*
 * ButterKnife binder for JianceD2Activity: the constructor looks up seven views by resource id
 * under a root view and stores them in the activity's fields, and unbind clears those fields
 * again. Construction must come after the activity's content view is set, because each lookup
 * requires the view to exist.
 */
package com.lorvania.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JianceD2Activity_ViewBinding implements Unbinder {
    private JianceD2Activity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public JianceD2Activity_ViewBinding(JianceD2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JianceD2Activity_ViewBinding(JianceD2Activity target, View source) {
        this.target = target;
        // Each lookup finds the view by id and casts it to the given class; the quoted field name
        // only appears in the error raised when the view is missing or of another type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
        target.timeText_begin = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j4_time_text1, "field 'timeText_begin'", TextView.class);
        target.timeText_over = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j4_time_text2, "field 'timeText_over'", TextView.class);
        target.serverText = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j4_server_text, "field 'serverText'", TextView.class);
        target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
        target.notice_img = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'notice_img'", ImageView.class);
        target.activity_yujing_j4_btn = Utils.findRequiredViewAsType(source, R.id.activity_yujing_j4_btn, "field 'activity_yujing_j4_btn'", ImageView.class);
    }

    @Override
    public void unbind() {
        JianceD2Activity target = this.target;
        // Clearing this.target before the fields makes a second unbind call fail here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.timeText_begin = null;
        target.timeText_over = null;
        target.serverText = null;
        target.notice_text = null;
        target.notice_img = null;
        target.activity_yujing_j4_btn = null;
    }
}
