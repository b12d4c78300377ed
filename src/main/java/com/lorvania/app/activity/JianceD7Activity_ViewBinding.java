/*
 * ButterKnife binder for JianceD7Activity: the constructor binds the top bar and unbind sets it
 * back to null.
 */
package com.lorvania.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvania.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JianceD7Activity_ViewBinding implements Unbinder {
    private JianceD7Activity target;

    public JianceD7Activity_ViewBinding(JianceD7Activity target) {
        // The decor view is the search root, covering the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public JianceD7Activity_ViewBinding(JianceD7Activity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        JianceD7Activity target = this.target;
        // Because target is nulled here, unbinding twice fails with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
    }
}
