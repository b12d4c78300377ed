package com.lorvania.app.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts sizes in dp (or another TypedValue unit) to pixels.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtil.dp2px(context, dpValue);
    }

    public static float applyDimension(int unit, float value, Context context) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
