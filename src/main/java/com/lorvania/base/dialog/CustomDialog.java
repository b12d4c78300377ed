/*
 * Wraps a QMUIDialog built from a layout resource and a title, with helpers that find views inside
 * it to set click listeners and text. Instances come only from build or build2, which differ only
 * in the builder class they use.
 */
package com.lorvania.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class CustomDialog {
    private QMUIDialog dialog;

    public QMUIDialog getDialog() {
        return dialog;
    }

    private CustomDialog() {

    }

    /**
     * The dialog is created but not shown; call show to display it.
     */
    public static CustomDialog build(Context context, String title, @LayoutRes int layoutId) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.dialog = new QMUIDialog.CustomDialogBuilder(context)
                .setLayout(layoutId)
                .setTitle(title)
                .create();
        return customDialog;
    }


    public static CustomDialog build2(Context context, String title, @LayoutRes int layoutId) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.dialog = new CustomQMUIDialogBuilder(context)
                .setLayout(layoutId)
                .setTitle(title)
                .create();
        return customDialog;
    }

    /**
     * The id must exist in the dialog's layout, since the found view is used without a null check.
     * The view is also made clickable.
     */
    public void setOnClickListener(@IdRes int viewId, final View.OnClickListener onClickListener) {
        View view = dialog.findViewById(viewId);
        view.setClickable(true);
        view.setOnClickListener(onClickListener);
    }

    public void setTextView(int id, CharSequence text) {
        TextView textView = dialog.findViewById(id);
        textView.setText(text);
    }


    /**
     * Also replaces the text view's background with the given resource.
     */
    public void setTextView(int id, CharSequence text, int resId) {
        TextView textView = dialog.findViewById(id);
        textView.setText(text);
        textView.setBackgroundResource(resId);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
