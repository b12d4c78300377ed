/*
 * Shows a ranking list in two row styles: the first three positions use a podium layout with medal
 * and flame images, and the rest use a plain layout showing the rank number from getSeq. Every row
 * shows the name, eye value and class. The class text is hidden when isCity is set, and both the
 * constructor and replaceAll(datas, isCity) set that flag.
 */
package com.lorvania.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvania.app.R;
import com.lorvania.app.bean.RankingItemResponse;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SimpleMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class PaihangAdapter extends SuperAdapter<RankingItemResponse.RankListBean> {

    /**
     * Applies to the whole data set and is read on each bind; replaceAll(datas, isCity) changes it
     * together with the data.
     */
    private boolean isCity;

    public PaihangAdapter(Context context, List<RankingItemResponse.RankListBean> items,boolean isCity) {
        super(context, items, null);
        this.isCity=isCity;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RankingItemResponse.RankListBean item) {
        // viewType comes from getItemViewType below, which gives 0 for positions under 3.
        if (viewType == 0) {
            // Images are chosen by layoutPosition 1 to 3. Position 1 gets the 'one' and 'huo'
            // images, and positions 2 and 3 get the 'two' or 'three' medal with 'hot'. Other
            // positions set no image here.
            if (layoutPosition==1){
                holder.setImageResource(R.id.fragment_paihang_item1_leftimg, R.mipmap.fragment_paihang_item_one);
                holder.setImageResource(R.id.fragment_paihang_item1_rightimg, R.mipmap.fragment_paihang_item_huo);
            }else if (layoutPosition==2){
                holder.setImageResource(R.id.fragment_paihang_item1_leftimg, R.mipmap.fragment_paihang_item_two);
                holder.setImageResource(R.id.fragment_paihang_item1_rightimg, R.mipmap.fragment_paihang_item_hot);
            }else if (layoutPosition==3){
                holder.setImageResource(R.id.fragment_paihang_item1_leftimg, R.mipmap.fragment_paihang_item_three);
                holder.setImageResource(R.id.fragment_paihang_item1_rightimg, R.mipmap.fragment_paihang_item_hot);
            }
            holder.setText(R.id.fragment_paihang_item1_nametext, item.getName());
            // Appending an empty string turns the eye value into text, so 98 shows '98'.
            holder.setText(R.id.fragment_paihang_item1_righttext, item.getEyeValue() + "");
            holder.setText(R.id.fragment_paihang_item1_classtext, item.getClassInfor());
            TextView classtext = holder.findViewById(R.id.fragment_paihang_item1_classtext);
            if(isCity){
                classtext.setVisibility(View.GONE);
            }else{
                classtext.setVisibility(View.VISIBLE);
            }
        } else {
            holder.setText(R.id.fragment_paihang_item2_lefttext, item.getSeq() + "");
            holder.setText(R.id.fragment_paihang_item2_nametext, item.getName());
            holder.setText(R.id.fragment_paihang_item2_righttext, item.getEyeValue() + "");
            holder.setText(R.id.fragment_paihang_item2_classtext, item.getClassInfor());
            TextView classtext = holder.findViewById(R.id.fragment_paihang_item2_classtext);
            if(isCity){
                classtext.setVisibility(View.GONE);
            }else{
                classtext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected IMulItemViewType<RankingItemResponse.RankListBean> offerMultiItemViewType() {
        return new SimpleMulItemViewType<RankingItemResponse.RankListBean>() {
            @Override
            public int getItemViewType(int i, RankingItemResponse.RankListBean item) {
                // Positions 0, 1 and 2 get the podium type 0, and every later position gets type
                // 1.
                return i < 3 ? 0 : 1;
            }

            @Override
            public int getLayoutId(int type) {
                if (type == 0) {
                    return R.layout.fragment_paihang_item1;
                } else {
                    return R.layout.fragment_paihang_item2;
                }
            }
        };
    }

    /**
     * The flag is set before the data is replaced, so rows bound after the replacement read the
     * new isCity value.
     */
    public final void replaceAll(List<RankingItemResponse.RankListBean> datas,boolean isCity) {
        this.isCity=isCity;
        replaceAll(datas);
    }
}
