/*
 * Shows a list of image URLs as square thumbnails, with Glide loading each URL into a view sized
 * so that three fit across the screen.
 */
package com.lorvania.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvania.app.R;
import com.lorvania.app.utils.ScreenUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DanganPicListAdapter extends SuperAdapter<String> {


    public DanganPicListAdapter(Context context, List<String> items) {
        super(context, items, R.layout.activity_dangan_pic_list_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        ImageView imageView = holder.findViewById(R.id.iv_dangan_pic);
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        // The width is the screen width minus 60dp, split into three. For example, if 60dp comes
        // to 180px on a 1080px-wide screen, each side is (1080-180)/3 = 300px. The height repeats
        // the same sum, so each cell is square.
        para.width = (ScreenUtil.getScreenWidth(getContext())-ScreenUtil.dp2px(getContext(),60))/3;
        para.height = (ScreenUtil.getScreenWidth(getContext())-ScreenUtil.dp2px(getContext(),60))/3;
        imageView.setLayoutParams(para);
        Glide.with(getContext()).load(item).into(imageView);
    }
}
