/*
 * Renders a feed of DynamicResponse items, each with a title, a source, a publish time and an
 * optional picture loaded through Glide. All rows use one layout through a single view type. The
 * divider is hidden only on the first row, and the row's icon view is hidden on every row.
 */
package com.lorvania.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvania.app.R;
import com.lorvania.app.bean.DynamicResponse;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SimpleMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DongtaiAdapter extends SuperAdapter<DynamicResponse> {
    public DongtaiAdapter(Context context, List<DynamicResponse> items) {
        super(context, items, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, DynamicResponse item) {
        View fragment_dongtai_item_layout_01_divder = holder.findViewById(R.id.fragment_dongtai_item_layout_01_divder);
        // Visibility is set in both branches because a recycled view may come from any position.
        if(layoutPosition==0){
            fragment_dongtai_item_layout_01_divder.setVisibility(android.view.View.GONE);
        }else{
            fragment_dongtai_item_layout_01_divder.setVisibility(android.view.View.VISIBLE);
        }
        holder.setText(R.id.fragment_dongtai_item_layout_01_title, item.getTitle());
        holder.setText(R.id.fragment_dongtai_item_layout_01_text1, item.getSource());
        holder.setText(R.id.fragment_dongtai_item_layout_01_text2, item.getPublishTime());
        String picURL = item.getPicURL() ;
        ImageView imageView = holder.findViewById(R.id.fragment_dongtai_item_layout_01_image);
        // A null, empty or blank URL such as '  ' hides the image. Otherwise the image is shown
        // again, which a recycled row needs if it was hidden earlier.
        if(picURL==null || picURL.trim().equals("")) {
            // Marking the view as not drawing along with GONE skips its draw pass; the else branch
            // undoes both settings.
            imageView.setWillNotDraw(true);
            imageView.setVisibility(android.view.View.GONE);
        }else {
            imageView.setWillNotDraw(false);
            imageView.setVisibility(android.view.View.VISIBLE);
            Glide.with(getContext()).load(item.getPicURL()).into(imageView);
        }
        holder.findViewById(R.id.fragment_dongtai_item_layout_01_icon).setVisibility(android.view.View.GONE);
    }

    @Override
    protected IMulItemViewType<DynamicResponse> offerMultiItemViewType() {
        return new SimpleMulItemViewType<DynamicResponse>() {
            @Override
            public int getItemViewType(int i, DynamicResponse item) {
                 // Every item gets the same single type.
                 return 0;
            }

            @Override
            public int getLayoutId(int type) {
                 return R.layout.fragment_dongtai_item_layout_01;
            }
        };
    }
}
