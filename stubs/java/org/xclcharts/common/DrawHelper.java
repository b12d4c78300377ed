/*
 * Stand-in for XCL-Charts' org.xclcharts.common.DrawHelper (library not served): text metrics.
 */
package org.xclcharts.common;

import android.graphics.Paint;

public class DrawHelper {

    private static final DrawHelper INSTANCE = new DrawHelper();

    public static DrawHelper getInstance() {
        return INSTANCE;
    }

    public float getPaintFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }
}
