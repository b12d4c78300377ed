/*
 * Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.popup.QMUIPopup: a popup window showing the
 * given content view centred over or under an anchor view (above it for DIRECTION_TOP when there
 * is room). The animation style is kept but not played.
 */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class QMUIPopup extends PopupWindow {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    public static final int ANIM_GROW_FROM_CENTER = 3;

    private int mDirection;
    private int mAnimStyle;

    public QMUIPopup(Context context, int preferredDirection) {
        super(context);
        mDirection = preferredDirection;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void show(View anchor) {
        View content = getContentView();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        content.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        setWidth(w);
        setHeight(h);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = Math.max(0, Math.min(location[0] + (anchor.getWidth() - w) / 2, screenWidth - w));
        int y = location[1] + anchor.getHeight();
        // This stub draws no arrow, unlike QMUI's popup, which points an arrow at the anchor. Any
        // direction other than DIRECTION_TOP, and DIRECTION_TOP with no room above, opens the
        // popup under the anchor.
        if (mDirection == DIRECTION_TOP && location[1] - h >= 0) {
            y = location[1] - h;
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
