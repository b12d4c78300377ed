/*
 * Shows one row per week from SPHOfWeekResponse, with the week's first day, its weekday text, and
 * the left and right values in degrees. It fills the same tv_jianceq_* view ids as the daily
 * result rows.
 */
package com.lorvania.app.adapter;

import android.content.Context;

import com.lorvania.app.R;
import com.lorvania.app.bean.SPHOfWeekResponse;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JianceResultZAdapter extends SuperAdapter<SPHOfWeekResponse.SphListBean> {

    public JianceResultZAdapter(Context context, List<SPHOfWeekResponse.SphListBean> items) {
        super(context, items, R.layout.activity_jianceresultz_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, SPHOfWeekResponse.SphListBean item) {
        String firstDayOfWeek = item.getFirstDayOfWeek();
        int leftValue = item.getLeftValue();
        int rightValue = item.getRightValue();
        String weekStr = item.getWeekStr();

        // Uses the same signing as the daily rows: 50 gives '+50度', -50 gives '-50度', and 0 gives
        // '0度'.
        String leftValueStr=leftValue==0?"0度":leftValue>0?"+"+leftValue+"度":leftValue+"度";
        String rightValueStr=rightValue==0?"0度":rightValue>0?"+"+rightValue+"度":rightValue+"度";
        holder.setText(R.id.tv_jianceq_date,firstDayOfWeek)
                .setText(R.id.tv_jianceq_day,weekStr)
                .setText(R.id.tv_jianceq_left_value,leftValueStr)
                .setText(R.id.tv_jianceq_right_value,rightValueStr);
    }
}
