/*
 * Stand-in for SuperAdapter's org.byteam.superadapter.SuperAdapter (library not served; the
 * published one is built on android.support): an androidx RecyclerView adapter over a list, with
 * one layout or several view types (offerMultiItemViewType when none is passed), optional header
 * views before the items, setData/replaceAll, and an item click listener. A null list counts as
 * empty. onBind's layoutPosition counts the headers; getItem and the click position do not.
 */
package org.byteam.superadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    private static final int TYPE_HEADER_BASE = -1000;

    private final Context mContext;
    private List<T> mData;
    private int mLayoutResId;
    private IMulItemViewType<T> mMulItemViewType;
    private final List<View> mHeaders = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        mContext = context;
        mData = items;
        mLayoutResId = layoutResId;
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        mContext = context;
        mData = items;
        mMulItemViewType = mulItemViewType == null ? offerMultiItemViewType() : mulItemViewType;
    }

    protected IMulItemViewType<T> offerMultiItemViewType() {
        return null;
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> items) {
        mData = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + getCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER_BASE - position;
        }
        int index = position - mHeaders.size();
        return mMulItemViewType == null ? 0 : mMulItemViewType.getItemViewType(index, mData.get(index));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER_BASE) {
            View header = mHeaders.get(TYPE_HEADER_BASE - viewType);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SuperViewHolder(header);
        }
        int layoutId = mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType);
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        final SuperViewHolder holder = new SuperViewHolder(itemView);
        final int type = viewType;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - mHeaders.size();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(v, type, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType <= TYPE_HEADER_BASE) {
            return;
        }
        onBind(holder, viewType, position, mData.get(position - mHeaders.size()));
    }
}
