/*
 * Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet and its
 * BottomListSheetBuilder: a dialog at the bottom of the screen listing the added items; a tap
 * reports the sheet, the item view, its position and its tag (the item text).
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvania.app.R;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends QMUIDialog {

    public QMUIBottomSheet(Context context) {
        super(context, R.style.QMUI_Dialog);
    }

    public static class BottomListSheetBuilder {

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }

        private final Context mContext;
        private final List<String> mItems = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder addItem(String textAndTag) {
            mItems.add(textAndTag);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            LinearLayout list = column(sheet.getContext());
            for (int i = 0; i < mItems.size(); i++) {
                final int position = i;
                final String tag = mItems.get(i);
                TextView item = row(sheet.getContext(), tag);
                item.setGravity(Gravity.CENTER);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClick(sheet, v, position, tag);
                        }
                    }
                });
                list.addView(item);
            }
            ScrollView scroll = new ScrollView(sheet.getContext());
            scroll.addView(list);
            sheet.setContentView(scroll);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // This width does not last: when the sheet is shown, QMUIDialog.onStart sets it to
                // the screen width less 80dp, so unlike QMUI's sheet, which spans the screen, this
                // one leaves a side margin.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }
    }
}
