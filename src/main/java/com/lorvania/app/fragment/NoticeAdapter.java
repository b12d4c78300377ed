/*
 * Feeds a list of DoctorAskList entries to a list view, showing for each entry a fixed upload
 * prompt chosen by its type id and its entry date. The adapter keeps its own list, which refresh
 * replaces and addMore extends, each notifying the view afterwards.
 */
package com.lorvania.app.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvania.app.R;
import com.lorvania.app.bean.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;

class NoticeAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater when a row has to be created.
     */
    private Context context;

    /**
     * Copies the given entries into the adapter's own list; passing null would throw from addAll.
     */
    public NoticeAdapter(Context context, List<UserInfoResponse.DoctorAskList> list) {
        this.context = context;
        this.list.addAll(list);
    }

    public boolean isEmpty(){
        return list.size()==0;
    }

    /**
     * Declared below the constructor, but field initializers run before the constructor body, so
     * the list exists when addAll is called.
     */
    private List<UserInfoResponse.DoctorAskList> list = new ArrayList<>();

    public void refresh(List<UserInfoResponse.DoctorAskList> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addMore(List<UserInfoResponse.DoctorAskList> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across refresh or addMore.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Reuses a recycled row when the list view offers one and inflates only otherwise.
        if (view==null){
            view = LayoutInflater.from(context).inflate(R.layout.fragment_doctortips_top_item_layout,null);
        }
        TextView text = view.findViewById(R.id.fragment_doctortips_top_item_layout_text);
        TextView time = view.findViewById(R.id.fragment_doctortips_top_item_layout_time);
        // Type ids 1 to 6 each pick a fixed prompt; any other id sets empty text, which also
        // clears the prompt a recycled row still shows.
        switch (list.get(position).getTypeId()){
            case 1:
                text.setText("请上传裸眼视力报告");
                break;
            case 2:
                text.setText("请上传矫正视力报告");
                break;
            case 3:
                text.setText("请上传主观屈光未散瞳报告");
                break;
            case 4:
                text.setText("请上传视力能力检查报告");
                break;
            case 5:
                text.setText("请上传眼轴检测报告");
                break;
            case 6:
                text.setText("请上传角膜地形图检测报告");
                break;
            default:
                text.setText("");
                break;
        }
        time.setText(list.get(position).getEntryDate());
        return view;
    }

}
