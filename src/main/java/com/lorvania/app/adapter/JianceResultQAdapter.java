/*
 * Fills one row per curve-detail record with its date, weekday, left and right values in degrees,
 * and left and right change percentages. The percentages are replaced by '完成' on the last row, or
 * whenever resultStatus is not 'Y'. Each side's percentage background turns red only for a
 * negative value with status 'Y', and is gray in every other case.
 */
package com.lorvania.app.adapter;

import android.content.Context;

import com.lorvania.app.R;
import com.lorvania.app.bean.GetCurveDetailResponse;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JianceResultQAdapter extends SuperAdapter<GetCurveDetailResponse> {

    public JianceResultQAdapter(Context context, List<GetCurveDetailResponse> items) {
        super(context, items, R.layout.activity_jianceresultq_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, GetCurveDetailResponse item) {
        String entryDate = item.getEntryDate();
        double leftIncrease = item.getLeftIncrease();
        int leftValue = item.getLeftValue();
        double rightIncrease = item.getRightIncrease();
        int rightValue = item.getRightValue();
        String weekStr = item.getWeekStr();
        String resultStatus = item.getResultStatus();

        // Positive values get an explicit plus sign: 25 becomes '+25度', -25 stays '-25度', and 0
        // gives '0度'.
        String leftValueStr=leftValue==0?"0度":leftValue>0?"+"+leftValue+"度":leftValue+"度";
        String rightValueStr=rightValue==0?"0度":rightValue>0?"+"+rightValue+"度":rightValue+"度";
        // The sign is dropped from the percentage, so -12.5 and 12.5 both give '12.5%', and 0.0
        // gives '0%'.
        String leftIncreaseStr=leftIncrease>0?leftIncrease+"%":leftIncrease<0?Math.abs(leftIncrease)+"%":"0%";
        String rightIncreaseStr=rightIncrease>0?rightIncrease+"%":rightIncrease<0?Math.abs(rightIncrease)+"%":"0%";
        // getCount()-1 is the last row, so the final record never shows a percentage. Any status
        // other than exactly 'Y', including null, also shows '完成'.
        if (layoutPosition==getCount()-1||!"Y".equals(resultStatus)){
            leftIncreaseStr="完成";
            rightIncreaseStr="完成";
        }

        holder.setText(R.id.tv_jianceq_date,entryDate)
                .setText(R.id.tv_jianceq_day,weekStr)
                .setText(R.id.tv_jianceq_left_value,leftValueStr)
                .setText(R.id.tv_jianceq_right_value,rightValueStr)
                .setText(R.id.tv_jianceq_left_increase,leftIncreaseStr)
                .setText(R.id.tv_jianceq_right_increase,rightIncreaseStr);
        // The positive branch and the fallback branch both pick gray. Only leftValue below zero
        // with status 'Y' turns red: -25 with 'Y' is red, and -25 with 'N' is gray.
        if (leftValue>0&&"Y".equals(resultStatus)){
            holder.setBackgroundResource(R.id.linear_baifenbi1,R.drawable.tv_gray_shape);
        }else if (leftValue<0&&"Y".equals(resultStatus)){
            holder.setBackgroundResource(R.id.linear_baifenbi1,R.drawable.tv_red_shape);
        }else {
            holder.setBackgroundResource(R.id.linear_baifenbi1,R.drawable.tv_gray_shape);
        }
        if (rightValue>0&&"Y".equals(resultStatus)){
            holder.setBackgroundResource(R.id.linear_baifenbi2,R.drawable.tv_gray_shape);
        }else if (rightValue<0&&"Y".equals(resultStatus)) {
            holder.setBackgroundResource(R.id.linear_baifenbi2, R.drawable.tv_red_shape);
        }else {
            holder.setBackgroundResource(R.id.linear_baifenbi2,R.drawable.tv_gray_shape);
        }
    }
}
