/*
 * Draws a fixed pattern of filled black circles on a diamond of thirteen cells, laid out as rows
 * of 1, 3, 5, 3 and 1. The view measures itself as a square just large enough to hold the diamond.
 * All sizes derive from dip1mm, which is computed once at construction.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorvania.app.utils.DensityUtils;

public class HHHView extends View {

    /**
     * Set once in initView from DensityUtils for a length of 1 mm; multiplied by 0.7272 it gives
     * the circle radius.
     */
    private float dip1mm;

    public HHHView(Context context) {
        super(context);
        initView();
    }

    public HHHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HHHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HHHView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        dip1mm = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_MM,1,getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        // Each cell is one circle of this radius, and neighbouring cells are two radii apart, so
        // circles in a row touch.
        float cellRadius = dip1mm * 0.7272f;

        //菱形网格的每行格数及起点,answer 中为 1 的格子画实心圆
        int[] cellsPerRow = new int[]{1, 3, 5, 3, 1};
        // Each row starts two radii further right for every cell fewer than the five-cell middle
        // row, which centres every row, and rows are two radii apart vertically.
        float[] startxarr = new float[]{5 * cellRadius, 3 * cellRadius, 1 * cellRadius, 3 * cellRadius, 5 * cellRadius};
        float[] startyarr = new float[]{1 * cellRadius, 3 * cellRadius, 5 * cellRadius, 7 * cellRadius, 9* cellRadius};

        // Thirteen entries, one per cell in row order; the total must equal the sum of cellsPerRow
        // (1+3+5+3+1) or the index runs past the end.
        int[] answer = new int[]{1,0,0,0,1,0,1,0,1,0,0,0,1};
        int answerIndex = 0;
        // answerIndex advances once per cell across all rows, so the pattern fills the top and
        // bottom cells and the first, middle and last cells of the centre row.
        for (int i = 0;i < 5;i++){
            float x = startxarr[i];
            float y = startyarr[i];

            for (int j = 0;j < cellsPerRow[i];j++){
                int t = answer[answerIndex++];
                if (t == 1){
                    canvas.drawCircle(x,y,cellRadius,paint);
                }
                x = x + 2 * cellRadius;
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ten radii cover the grid exactly, since the middle row spans x from 0 to 10 radii and
        // the five rows span y from 0 to 10 radii. This fixed square replaces the size from
        // super.onMeasure, and the int cast drops any fraction.
        int size = (int) (dip1mm * 0.7272f * 10);
        setMeasuredDimension(size,size);
    }
}
