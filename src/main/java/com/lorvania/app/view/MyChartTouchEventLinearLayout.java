/*
 * Layout that tracks each touch from its down point and, once a drag has moved farther
 * horizontally than vertically, asks its parent to stop intercepting, so a horizontal drag stays
 * inside this layout.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyChartTouchEventLinearLayout extends LinearLayout {
    private float evX = 0;
    private float evY = 0;

    public MyChartTouchEventLinearLayout(Context context) {
        super(context);
    }

    public MyChartTouchEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChartTouchEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyChartTouchEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down position is the reference for judging the direction of later moves.
            evX = ev.getX();
            evY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // 横向滑动距离大于纵向时，禁止父布局拦截事件
            if (Math.abs(evX - ev.getX()) > Math.abs(evY - ev.getY())) {
                // A horizontal lead of even one pixel is enough to trigger the request.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Resetting on up leaves no stale origin for the next gesture.
            evX = 0;
            evY = 0;
        }
        // Whether this layout intercepts is left to the default behaviour.
        return super.onInterceptTouchEvent(ev);
    }
}
