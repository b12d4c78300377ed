/*
 * Centers a compound drawable and its text together as one block. onLayout reads the compound
 * drawables and pushes gravity toward the drawable's side. onDraw then translates the canvas by
 * half the leftover space before the normal drawing. Left or right drawables take priority over
 * top or bottom ones.
 */
package com.lorvania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends androidx.appcompat.widget.AppCompatTextView {

    //保存 drawablesLeft、drawablesTop、drawablesRight、drawablesBottom 的数组
    private Drawable[] mDrawables;
    // 字体高度
    private float mFontHeight;
    /**
     * The last shift applied in onDraw, which getOffSize returns.
     */
    private float mOffSize;

    public DrawableCenterTextView(Context context) {
        super(context);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mDrawables = getCompoundDrawables();
        if (mDrawables[0] != null || mDrawables[2] != null) {
            setGravity((mDrawables[0] == null ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        } else if (mDrawables[1] != null || mDrawables[3] != null) {
            setGravity((mDrawables[1] != null ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL);
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            // ascent is negative, so this is the full line height rounded up: ascent -30.2 and
            // descent 7.9 give 39.
            mFontHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int drawablePadding = getCompoundDrawablePadding();
        if (mDrawables[0] != null) {
            // Assumes the text fits on one line: the drawable width, plus the text width and
            // padding when there is text.
            float mTextWidth = getPaint().measureText(getText().toString());
            float mDrawableWidth = mDrawables[0].getIntrinsicWidth();
            if (!TextUtils.isEmpty(getText())) {
                mDrawableWidth += mTextWidth + drawablePadding;
            }
            // The shift is half the free space: width 300, drawable 40, text 100 and padding 10
            // give content 150 and offset 75.
            mOffSize = (getWidth() - mDrawableWidth) / 2f;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[2] != null) {
            float mTextWidth = getPaint().measureText(getText().toString());
            float mDrawableWidth = mDrawables[2].getIntrinsicWidth();
            if (!TextUtils.isEmpty(getText())) {
                mDrawableWidth += mTextWidth + drawablePadding;
            }
            // Right gravity pins the content to the right edge, so the offset is negative: 150 of
            // content in a 300 view gives -75.
            mOffSize = (mDrawableWidth - getWidth()) / 2f;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[1] != null) {
            float mDrawableHeight = mDrawables[1].getIntrinsicHeight();
            if (!TextUtils.isEmpty(getText())) {
                mDrawableHeight += mFontHeight + drawablePadding;
            }
            // This is the same idea vertically, using the font height measured in onLayout; the
            // bottom case below gives a negative shift.
            mOffSize = (getHeight() - mDrawableHeight) / 2;
            canvas.translate(0, mOffSize);
        } else if (mDrawables[3] != null) {
            float mDrawableHeight = mDrawables[3].getIntrinsicHeight();
            if (!TextUtils.isEmpty(getText())) {
                mDrawableHeight += mFontHeight + drawablePadding;
            }
            mOffSize = (mDrawableHeight - getHeight()) / 2;
            canvas.translate(0, mOffSize);
        }

        super.onDraw(canvas);
    }

    //获取偏移量
    public float getOffSize() {
        return mOffSize;
    }
}
