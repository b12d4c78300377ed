/*
 * The badge is drawn in onDraw after the button itself, so it sits on top. Each setter stores its
 * value and calls invalidate to trigger a redraw. Sizes are in dp converted with the display
 * density, and the badge centre sits 14 dp right of the horizontal middle and 8 dp below the top.
 */
package com.lorvania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A tab RadioButton with a red badge at its top right: -1 hides it, 0 shows a plain dot and a
 * positive number shows that number ("99+" above 99 unless the badge is set exact).
 */
public class BadgeRadioButton extends AppCompatRadioButton {

    /**
     * Defaults to -1, so no badge is drawn until a number is set; any negative value hides it.
     */
    private int badgeNumber = -1;
    private boolean badgeExact = false;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeRadioButton(Context context) {
        this(context, null);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp, scaled by scaledDensity so the badge text follows the user's font size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
    }

    public void setBadgeExact(boolean badgeExact) {
        this.badgeExact = badgeExact;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber < 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f + 14 * density;
        float cy = 8 * density;
        if (badgeNumber == 0) {
            canvas.drawCircle(cx, cy, 4 * density, badgePaint);
            return;
        }
        // For example, 150 shows "99+" by default and "150" once exact is set, while 99 always
        // shows "99".
        String text = !badgeExact && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float radius = 8 * density;
        // The half width is the larger of the radius and half the text width plus 4 dp of padding,
        // so short numbers draw a 16 dp circle and longer ones a wider pill.
        float halfWidth = Math.max(radius, textPaint.measureText(text) / 2 + 4 * density);
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, badgePaint);
        // Subtracting half of (descent + ascent), where ascent is negative, moves the baseline so
        // the text is centred vertically on cy.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
