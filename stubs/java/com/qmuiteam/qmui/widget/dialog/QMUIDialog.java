/*
 * Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUIDialog and its MenuDialogBuilder and
 * CustomDialogBuilder: a dialog in the QMUI_Dialog style (stubs/res) showing either a list of
 * menu items that report the tapped index, or an optional title above a custom layout whose views
 * findViewById finds. Like QMUI's own dialogs it has no window title strip and spans the screen
 * width less a side margin.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lorvania.app.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends AppCompatDialog {

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(getContext(), 80),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    static TextView row(Context context, CharSequence text) {
        TextView view = new TextView(context);
        int padding = QMUIDisplayHelper.dp2px(context, 16);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        return view;
    }

    public static class MenuDialogBuilder {
        private final Context mContext;
        private final List<CharSequence> mItems = new ArrayList<>();
        private DialogInterface.OnClickListener mListener;

        public MenuDialogBuilder(Context context) {
            mContext = context;
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                mItems.add(item);
            }
            // Each call replaces the listener for every item added so far, whereas QMUI keeps the
            // listener passed with each call for that call's items.
            mListener = listener;
            return this;
        }

        public QMUIDialog create(int styleRes) {
            final QMUIDialog dialog = new QMUIDialog(mContext, styleRes);
            LinearLayout content = column(mContext);
            for (int i = 0; i < mItems.size(); i++) {
                final int which = i;
                TextView item = row(mContext, mItems.get(i));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClick(dialog, which);
                        }
                    }
                });
                content.addView(item);
            }
            dialog.setContentView(content);
            return dialog;
        }
    }

    public static class CustomDialogBuilder {
        private final Context mContext;
        private int mLayoutId;
        private String mTitle;

        public CustomDialogBuilder(Context context) {
            mContext = context;
        }

        public CustomDialogBuilder setLayout(int layoutResId) {
            mLayoutId = layoutResId;
            return this;
        }

        public CustomDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(mContext, R.style.QMUI_Dialog);
            LinearLayout content = column(dialog.getContext());
            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = row(dialog.getContext(), mTitle);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                content.addView(title);
            }
            LayoutInflater.from(dialog.getContext()).inflate(mLayoutId, content, true);
            dialog.setContentView(content);
            return dialog;
        }
    }
}
