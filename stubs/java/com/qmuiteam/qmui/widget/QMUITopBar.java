/*
 * Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUITopBar: a bar with a centred title, image
 * buttons added from the left and the right, and text buttons added from the right, each under
 * the id the caller gives. The title is white on a dark bar background, dark grey otherwise.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITopBar extends RelativeLayout {

    private TextView mTitleView;
    private int mLastLeftId = View.NO_ID;
    private int mLastRightId = View.NO_ID;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 48));
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setGravity(Gravity.CENTER);
            mTitleView.setSingleLine(true);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            // The colour is picked once, from the bar background at the first setTitle, whereas
            // QMUI takes the top bar title colour from its theme attribute.
            boolean dark = getBackground() instanceof ColorDrawable
                    && ColorUtils.calculateLuminance(((ColorDrawable) getBackground()).getColor()) < 0.5;
            mTitleView.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mTitleView, lp);
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = createImageButton(drawableResId, viewId);
        addView(button, sideParams(true));
        mLastLeftId = viewId;
        return button;
    }

    public ImageButton addRightImageButton(int drawableResId, int viewId) {
        ImageButton button = createImageButton(drawableResId, viewId);
        addView(button, sideParams(false));
        mLastRightId = viewId;
        return button;
    }

    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        button.setBackground(null);
        // This stub fixes the colour to dark grey, while QMUI styles top bar text buttons from its
        // theme attributes.
        button.setTextColor(Color.parseColor("#333333"));
        button.setMinWidth(0);
        LayoutParams lp = sideParams(false);
        lp.width = LayoutParams.WRAP_CONTENT;
        addView(button, lp);
        mLastRightId = viewId;
        return button;
    }

    private ImageButton createImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        button.setBackground(null);
        return button;
    }

    /** Left buttons line up rightwards from the left edge, right buttons leftwards from the right. */
    private LayoutParams sideParams(boolean left) {
        int size = QMUIDisplayHelper.dp2px(getContext(), 48);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_VERTICAL);
        if (left) {
            if (mLastLeftId == View.NO_ID) {
                lp.addRule(ALIGN_PARENT_LEFT);
            } else {
                lp.addRule(RIGHT_OF, mLastLeftId);
            }
        } else {
            if (mLastRightId == View.NO_ID) {
                lp.addRule(ALIGN_PARENT_RIGHT);
            } else {
                lp.addRule(LEFT_OF, mLastRightId);
            }
        }
        return lp;
    }
}
