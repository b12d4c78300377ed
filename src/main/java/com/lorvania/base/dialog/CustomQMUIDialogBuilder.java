package com.lorvania.base.dialog;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Builder of the dialogs made by CustomDialog.build2: a QMUI custom dialog holding the given
 * layout, whose views the caller then finds with findViewById on the created dialog.
 */
public class CustomQMUIDialogBuilder extends QMUIDialog.CustomDialogBuilder {

    public CustomQMUIDialogBuilder(Context context) {
        super(context);
    }
}
