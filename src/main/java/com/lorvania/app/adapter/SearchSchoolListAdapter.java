/*
 * Lists school names as text rows and shows a check mark on the row chosen through setSelect.
 */
package com.lorvania.app.adapter;

import android.content.Context;
import android.view.View;

import com.lorvania.app.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SearchSchoolListAdapter extends SuperAdapter<String> {
    /**
     * -1 means no row is selected. The mark shows only when typeValue is 1: setSelect(2, 1) marks
     * row 2, and setSelect(2, 0) hides every mark.
     */
    int selectedPosition = -1;
    int typeValue = -1;


    public void setSelect(int position, int type) {
        this.selectedPosition = position;
        this.typeValue = type;
        notifyDataSetChanged();
    }

    public SearchSchoolListAdapter(Context context, List<String> items) {
        super(context, items, R.layout.activity_searchschool_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final String  item) {
        holder.setText(R.id.tv_content, item);
        // Both branches set visibility because a recycled row may still carry the mark from
        // another position.
        if (selectedPosition == layoutPosition&&typeValue==1) {
            holder.findViewById(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            holder.findViewById(R.id.iv_select).setVisibility(View.GONE);

        }

    }
}
