/*
 * Shows a ranking in a pull-to-refresh list. The first request starts when the view is created; a
 * pull or a tap on the right button sends another. refreshData builds a RankingRequest from the
 * stored user and the current dateType and hands it to the presenter. Either callback stops the
 * refresh spinner, then replaces the rows or shows a toast.
 */
package com.lorvania.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvania.app.R;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.adapter.PaihangAdapter;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.RankingItemResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.RankingRequest;
import com.lorvania.app.contacts.PaihangTeacherContact;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.PaihangTeacherPresenter;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.base.fragment.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Ranking tab for teachers, school doctors and principals (user types 3 to 5): the ranking of
 * their school under their own user type, by week or by month.
 */
public class PaihangTeacherFragment extends BaseFragment implements PaihangTeacherContact.View {

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.fragment_paihang_refreshlayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.fragment_paihang_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_paihang_normal_rightbutton)
    Button rightButton;

    private PaihangAdapter adapter;
    private Unbinder unbinder;
    /**
     * Set only by onBindPresenter; refreshData calls through it and needs it non-null.
     */
    private PaihangTeacherContact.Presenter mPresenter;

    // dateType : 0 周 1 月
    private int dateType = 0;

    @Override
    protected View onCreateView() {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_paihang_teacher, null);
        // The Unbinder is kept so onDestroyView can clear these fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the host activity's drawer; the cast fails if another activity hosts the fragment.
        topBar.addLeftImageButton(R.mipmap.home_fragment_topleft_btn, R.id.home_fragment_topleft_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainTabsFragmentActivity) getActivity()).openDrawerLayout();
            }
        });
        topBar.setTitle("排行榜");

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between week (0) and month (1); the label names the period now selected,
                // and new data is then requested.
                if (dateType == 0) {
                    dateType = 1;
                    rightButton.setText("本月榜单");
                } else {
                    dateType = 0;
                    rightButton.setText("本周榜单");
                }
                refreshData();
            }
        });

        adapter = new PaihangAdapter(getActivity(), new ArrayList<>(), false);
        LinearLayout header = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_paihang_header, null);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(header);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // First load happens without a pull gesture, yet the answer still calls finishRefresh.
        refreshData();
    }

    private void refreshData() {
        UserInfoResponse user = UserManager.readUser();
        // Maps the int state onto request codes: 0 gives "W", any other value gives "M".
        String DateType = dateType == 0 ? RankingRequest.DateType_W : RankingRequest.DateType_M;
        // Ranks within the school under the user's own type; a user type of 4, for example, is
        // sent as "4".
        RankingRequest rankingRequest = new RankingRequest(user.getLoginInfo().getCustID(), DateType,
                RankingRequest.RankType_School, String.valueOf(user.getUserType()));
        mPresenter.getRankingList(rankingRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; unbinding twice throws, so this must run once per created view.
        unbinder.unbind();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        mPresenter = new PaihangTeacherPresenter(this);
        return mPresenter;
    }

    @Override
    public void getRankingListSuccess(RankingItemResponse data) {
        refreshLayout.finishRefresh();
        // Replaces the whole list; switching period or pulling never appends rows.
        adapter.replaceAll(data.getRankList(), false);
    }

    @Override
    public void getRankingListFailed(String error) {
        // The spinner stops on failure too, and the previous rows stay in place.
        refreshLayout.finishRefresh();
        ToastUtil.showShortToast(error);
    }
}
