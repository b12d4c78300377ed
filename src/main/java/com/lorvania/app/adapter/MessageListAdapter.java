/*
 * Lists system news messages. Each row gets its title, content and entry date, and Glide loads the
 * row's type icon from iconURL.
 */
package com.lorvania.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvania.app.R;
import com.lorvania.app.bean.GetSystemNewsResponse;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MessageListAdapter extends SuperAdapter<GetSystemNewsResponse> {

    public MessageListAdapter(Context context, List<GetSystemNewsResponse> items) {

        super(context, items, R.layout.activity_messagelist_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, GetSystemNewsResponse item) {
        String content = item.getContent();
        String title = item.getTitle();
        String entryDate = item.getEntryDate();
        String iconURL = item.getIconURL();
        holder.setText(R.id.tv_message_content,content)
                .setText(R.id.tv_message_time,entryDate)
                .setText(R.id.tv_message_title,title);
        ImageView imageView = holder.findViewById(R.id.iv_messagetype);
        // The load runs on every bind, so a recycled row's image view is pointed at this item's
        // URL instead of keeping the previous icon.
        Glide.with(getContext()).load(iconURL).into(imageView);

    }
}
