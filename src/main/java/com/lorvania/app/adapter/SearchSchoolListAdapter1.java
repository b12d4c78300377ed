/*
 * Lists schools from SchoolResponse by name, one text row each, using the same row layout as
 * SearchSchoolListAdapter but with no selection mark.
 */
package com.lorvania.app.adapter;

import android.content.Context;
import android.util.Log;

import com.lorvania.app.R;
import com.lorvania.app.bean.SchoolResponse;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SearchSchoolListAdapter1 extends SuperAdapter<SchoolResponse.SchoolListBean> {


    public SearchSchoolListAdapter1(Context context, List<SchoolResponse.SchoolListBean> items) {
        super(context, items, R.layout.activity_searchschool_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final SchoolResponse.SchoolListBean  item) {
        // Logs each bound school name at error level under the tag 'name'; Log.e throws if the
        // message is null.
        Log.e("name",item.getSchoolName());
            holder.setText(R.id.tv_content, item.getSchoolName());

    }
}
