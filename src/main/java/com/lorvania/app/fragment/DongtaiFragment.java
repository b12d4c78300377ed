/*
 * Shows a pull-to-refresh list of DynamicResponse items. The presenter is created in
 * onBindPresenter. onActivityCreated triggers the first refreshDynamic, and each pull-down
 * triggers another. The presenter answers through refreshDynamicSuccess, which replaces the list,
 * or through refreshDynamicFailed, which toasts its message. Tapping an item opens DongtaiDetailActivity
 * with that item's ID.
 */
package com.lorvania.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvania.app.R;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.activity.DongtaiDetailActivity;
import com.lorvania.app.adapter.DongtaiAdapter;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.DynamicResponse;
import com.lorvania.app.contacts.DongtaiFragmentContact;
import com.lorvania.app.presenter.DongtaiFragmentPresenter;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.base.fragment.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 眼科动态
 */
public class DongtaiFragment extends BaseFragment implements DongtaiFragmentContact.View {

    /**
     * Set in onBindPresenter; it must be non-null before onActivityCreated runs and before any
     * pull-down refresh.
     */
    DongtaiFragmentPresenter mPresenter;
    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.fragment_dongtai_refreshlayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.fragment_dongtai_recyclerView)
    RecyclerView recyclerView;

    private DongtaiAdapter adapter;
    private ArrayList<DynamicResponse> dataList;

    /**
     * Holds the binding from onCreateView so onDestroyView can clear the view fields.
     */
    private Unbinder unbinder;

    @Override
    protected View onCreateView() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dongtai, null);
        ButterKnife.bind(this, linearLayout);
        unbinder = ButterKnife.bind(this, linearLayout);
        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        System.out.println("onViewCreated");
        // The cast assumes the host activity is MainTabsFragmentActivity, whose drawer this button
        // opens.
        topBar.addLeftImageButton(R.mipmap.home_fragment_topleft_btn, R.id.home_fragment_topleft_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainTabsFragmentActivity) getActivity()).openDrawerLayout();
            }
        });

        topBar.setTitle("眼科动态");

        dataList = new ArrayList<>();
        adapter = new DongtaiAdapter(getActivity(), dataList);
        // Looks the item up by the clicked position in the adapter's current list and passes its
        // ID under the tid extra.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, int position) {
                DynamicResponse response = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), DongtaiDetailActivity.class);
                intent.putExtra("tid", response.getID());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // 刷新控件相关
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshDynamic();
            }
        });

        // With both load-more options off, only pull-down refresh remains and the list is never
        // paged.
        refreshLayout.setEnableAutoLoadMore(false);  // 设置是否滑动自动加载更多
        refreshLayout.setEnableLoadMore(false);      // 设置是否开启加载更多

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load as soon as the fragment appears, without waiting for a pull-down.
        mPresenter.refreshDynamic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // 绑定Presenter
        mPresenter = new DongtaiFragmentPresenter(this);
        return mPresenter;
    }

    @Override
    public void refreshDynamicSuccess(List<DynamicResponse> list) {
        // Replaces all rows, so a refresh never duplicates items already shown.
        adapter.replaceAll(list);
        refreshLayout.finishRefresh();
    }

    @Override
    public void refreshDynamicFailed(String message) {
        refreshLayout.finishRefresh();
        ToastUtil.showShortToast(message);
    }
}
