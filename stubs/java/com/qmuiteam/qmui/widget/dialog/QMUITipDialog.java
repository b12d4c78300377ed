/*
 * Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUITipDialog and its Builder: a small
 * dark dialog, only as wide as its content, with a spinner (for ICON_TYPE_LOADING) and the tip
 * word under it.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvania.app.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITipDialog extends QMUIDialog {

    public QMUITipDialog(Context context) {
        super(context, R.style.QMUI_Dialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;

        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            Context context = dialog.getContext();
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setBackgroundColor(Color.parseColor("#CC000000"));
            int padding = QMUIDisplayHelper.dp2px(context, 20);
            content.setPadding(padding, padding, padding, padding);
            // Only the loading type gets an icon in this stub, while QMUI also draws success, fail
            // and info icons for types 2 to 4.
            if (mIconType == ICON_TYPE_LOADING) {
                content.addView(new ProgressBar(context));
            }
            if (mTipWord != null) {
                TextView word = new TextView(context);
                word.setTextColor(Color.WHITE);
                word.setText(mTipWord);
                content.addView(word);
            }
            dialog.setContentView(content);
            return dialog;
        }
    }
}
