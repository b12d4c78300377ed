/*
 * Shows the system message list under a top bar with a back button. onCreate binds views, sets up
 * the bar, then asks the presenter for system news; the presenter answers through
 * getSystemNewsSuccess, which fills the adapter and attaches it to the list, or
 * getSystemNewsFailure, which shows the message as a toast.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.adapter.MessageListAdapter;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetSystemNewsResponse;
import com.lorvania.app.contacts.MessageContact;
import com.lorvania.app.presenter.MessagePresenter;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class MessageActivity extends BaseActivity<MessageContact.presenter> implements MessageContact.view {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.activity_refreshlayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_message_list)
    RecyclerView mRecycleView;

    MessageListAdapter mAdapter;
    /**
     * Set only by onBindPresenter and used by initView to start the request.
     */
    MessagePresenter presenter;
    private List<GetSystemNewsResponse> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);
        //初始化ButterKnife
        ButterKnife.bind(this);
        initTopBar();
        initView();
    }

    private void initView() {
        // The request starts before the adapter exists; the list gets its adapter only when data
        // arrives.
        presenter.getSystemNews();

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Built with null data, which setData replaces in the success callback.
        mAdapter = new MessageListAdapter(this,null);
    }

    private void initTopBar() {
        mTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.topbar_title_gray_color));
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTopBar.setTitle("消息");
    }


    @Override
    public MessageContact.presenter onBindPresenter() {
        return presenter = new MessagePresenter(this);
    }

    @Override
    public void getSystemNewsSuccess(BaseResponse<List<GetSystemNewsResponse>> data) {
        // Data is set first and the adapter attached after, so the list draws the response on
        // first layout.
        mAdapter.setData(data.getData());
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void getSystemNewsFailure(String msg) {
        // A failure only shows a toast; the list stays without an adapter.
        ToastUtil.showShortToast(msg);
    }
}
