/*
 * Backs a grid of archive pictures. It keeps its own list of PictureArchiveData, which refresh
 * replaces as a whole. For each cell it creates a square ImageView a third of the screen width
 * wide, and Glide loads the picture URL into it.
 */
package com.lorvania.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lorvania.app.bean.PictureGirdResponse;

import java.util.ArrayList;
import java.util.List;

public class PicturesGirdAdapter extends BaseAdapter {
    /**
     * refresh copies entries into this list, so later changes to the caller's list don't reach the
     * grid; getList returns this same list.
     */
    private List<PictureGirdResponse.PictureArchiveData> list = new ArrayList<>();
    private Context context;
    private int w;

    public PicturesGirdAdapter(Context context) {
        this.context = context;
        // Computed once in the constructor. For example, a screen 1080px wide gives 360px cells.
        w = context.getResources().getDisplayMetrics().widthPixels / 3;
    }


    /**
     * 用新数据替换全部数据并刷新
     */
    public void refresh(List<PictureGirdResponse.PictureArchiveData> listNow) {
        list.clear();
        list.addAll(listNow);
        notifyDataSetChanged();
    }


    public List<PictureGirdResponse.PictureArchiveData> getList() {
        return list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {

        ImageView iv_show;
        // Reuse casts convertView to ImageView, which matches the cells this method creates below.
        if (convertView != null) {
            iv_show = (ImageView) convertView;

        } else {
            iv_show = new ImageView(context);
            iv_show.setLayoutParams(new LinearLayout.LayoutParams(w, w));

        }
        iv_show.setScaleType(ImageView.ScaleType.CENTER_CROP);
        PictureGirdResponse.PictureArchiveData pictureArchiveData = list.get(i);
        Glide.with(context).load(pictureArchiveData.getPicUrl()).into(iv_show);


        return iv_show;
    }


}
