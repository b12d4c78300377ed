/*
 * Shows a ranking list that the user filters by scope (within school or across schools) and by
 * period (week or month), plus a switch whose state is stored on the server. Any filter change,
 * pull-to-refresh or the first display builds a request in refreshData and hands it to the
 * presenter, which answers through the success or failure callbacks. The switch is kept in step
 * with isCheck and the saved user: the listener sends a request only when the new state differs
 * from isCheck, and the callbacks either save the state or roll both back. mPresenter must be set
 * through onBindPresenter before any view callback fires.
 */
package com.lorvania.app.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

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
import com.lorvania.app.bean.request.UpdateCheckStatusRequest;
import com.lorvania.app.contacts.RankingListContact;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.RankingListPresenter;
import com.lorvania.app.test.TestDataUtils;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.base.fragment.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class PaihangNormalFragment extends BaseFragment implements RankingListContact.View {

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.fragment_paihang_refreshlayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.fragment_paihang_recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.fragment_paihang_normal_group)
    RadioGroup radioGroup;

    @BindView(R.id.fragment_paihang_normal_group_01)
    RadioButton radioButton01;

    @BindView(R.id.fragment_paihang_normal_group_02)
    RadioButton radioButton02;

    @BindView(R.id.fragment_paihang_normal_groupline_01)
    View groupline01;

    @BindView(R.id.fragment_paihang_normal_groupline_02)
    View groupline02;

    @BindView(R.id.fragment_paihang_normal_rightbutton)
    Button rightButton;

    @BindView(R.id.fragment_paihang_normal_switch)
    Switch normalSwitch;

    @BindView(R.id.tv_rankmyself)
    TextView tv_rankmyself;

    /**
     * Created in onViewCreated with an empty list and filled wholly by replaceAll on each
     * successful response.
     */
    private PaihangAdapter adapter;
    private Unbinder unbinder;
    /**
     * Set in onBindPresenter; every refresh and switch update goes through it.
     */
    private RankingListContact.Presenter mPresenter;

    // rankType : 0 校内 1 跨校
    private int rankType = 0;
    // dateType : 0 周 1 月
    private int dateType = 0;
    /**
     * Header label that is hidden for cross-school rankings and shown otherwise.
     */
    private TextView headerClassText;
    /**
     * Last switch state asked of the server, compared by the switch listener to skip repeat sends.
     */
    private boolean isCheck;

    @Override
    protected View onCreateView() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_paihang_normal, null);
        ButterKnife.bind(this, view);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the host activity, so this fragment must be hosted by MainTabsFragmentActivity or
        // the tap throws.
        topBar.addLeftImageButton(R.mipmap.home_fragment_topleft_btn, R.id.home_fragment_topleft_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainTabsFragmentActivity)getActivity()).openDrawerLayout();
            }
        });
        topBar.setTitle("排行榜");

        // Checked before the listener is attached, so this initial selection does not trigger a
        // refresh.
        radioGroup.check(R.id.fragment_paihang_normal_group_01);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Bolds the chosen tab, marks its underline as selected and records the scope;
                // refreshData then reads rankType.
                if(checkedId == R.id.fragment_paihang_normal_group_01) {
                    groupline01.setSelected(true);
                    radioButton01.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    groupline02.setSelected(false);
                    radioButton02.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    rankType = 0;
                } else if (checkedId == R.id.fragment_paihang_normal_group_02) {
                    groupline01.setSelected(false);
                    radioButton01.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    groupline02.setSelected(true);
                    radioButton02.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    rankType = 1;
                }
                refreshData();
            }
        });

        normalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Remembers the requested state so updateCheckStatusSuccess can store or revert it
                // once the server answers; setting the switch to the state already remembered (a
                // revert) sends nothing.
                if (isChecked == isCheck) {
                    return;
                }
                isCheck = isChecked;
                // The server takes the state as 1 for on and 0 for off.
                UpdateCheckStatusRequest updateCheckStatusRequest = new UpdateCheckStatusRequest(isChecked?1:0);
                mPresenter.updateCheckStatus(updateCheckStatusRequest);
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the period; the button label names the period now shown, for example
                // dateType 0 becomes 1 and the label reads the monthly list.
                if(dateType == 0) {
                    dateType = 1;
                    rightButton.setText("本月榜单");
                } else {
                    dateType = 0;
                    rightButton.setText("本周榜单");
                }
                refreshData();
            }
        });

        // rankType is still 0 here, so the flag is false; later responses pass the current flag
        // through replaceAll.
        adapter = new PaihangAdapter(getActivity(), new ArrayList<>(), rankType == 1);
        LinearLayout header = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_paihang_header, null);
        headerClassText = header.findViewById(R.id.fragment_paihang_header_classtext);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(header);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Loads the default list once the listeners are in place: within school, weekly.
        refreshData();
    }

    /**
     * Maps the two int flags to request constants, for example rankType 1 and dateType 0 give
     * RankType_City with DateType_W, and asks for the ranking of the logged-in user.
     */
    private void refreshData() {

        String RankType;
        if(rankType == 0) {
            RankType = RankingRequest.RankType_School;
        } else {
            RankType = RankingRequest.RankType_City;
        }

        String DateType;
        if(dateType == 0 ) {
            DateType = RankingRequest.DateType_W;
        } else {
            DateType = RankingRequest.DateType_M;
        }

        // Assumes a stored user with login info; readUser returning null would throw here.
        int CustID = UserManager.readUser().getLoginInfo().getCustID();
        RankingRequest rankingRequest = new RankingRequest(CustID, DateType, RankType, RankingRequest.UserType_Default);
        mPresenter.getRankingList(rankingRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the switch in line with the status saved for the user each time the fragment is
        // shown.
        if(UserManager.readUser().getCheckStatus()==1){
            normalSwitch.setChecked(true);
        } else {
            normalSwitch.setChecked(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the fragment's view is destroyed.
        unbinder.unbind();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // Creates the presenter with this fragment as its view and hands it to the base fragment.
        mPresenter = new RankingListPresenter(this);
        return mPresenter;
    }

    @Override
    public void getRankingListSuccess(RankingItemResponse data) {
        // Stops the refresh indicator first, whether the refresh was pulled or started in code.
        refreshLayout.finishRefresh();

        // 临时加数据用的
        data = TestDataUtils.getRankingListSuccess(data);

        // 用来标志跨校还是本校
        if(rankType == 1) {
            headerClassText.setVisibility(View.GONE);
        } else {
            headerClassText.setVisibility(View.VISIBLE);
        }


        // Passes the current scope with the rows so the adapter can render for within-school or
        // cross-school lists.
        adapter.replaceAll(data.getRankList(), rankType == 1);

        String rankMyself = data.getRankMyself();
        // A null or empty rank means the user is not ranked this time, so a fixed message is
        // shown.
        if(rankMyself!=null && !"".equals(rankMyself)) {
            tv_rankmyself.setText(rankMyself); // 名次
        } else {
            tv_rankmyself.setText("本次未上榜"); // 未上榜
        }

    }

    @Override
    public void getRankingListFailed(String msg) {
        // Stops the refresh indicator and leaves the previous list as it is.
        refreshLayout.finishRefresh();
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void updateCheckStatusSuccess(Integer data) {
        UserInfoResponse userInfoResponse = UserManager.readUser();
        if(data==1) {
            userInfoResponse.setCheckStatus(isCheck?1:0);
            UserManager.saveUser(userInfoResponse);
        }else {
            isCheck= !isCheck;
        }
        // setChecked with the same value does not fire the listener, and a reverted value fires it
        // with the remembered state, so no other request is sent.
        if(isCheck){
            normalSwitch.setChecked(true);
        } else {
            normalSwitch.setChecked(false);
        }
    }

    @Override
    public void updateCheckStatusFailed(String msg) {
        // On failure the switch goes back to the stored state, which sends no request through the
        // listener.
        isCheck = UserManager.readUser().getCheckStatus() == 1;
        normalSwitch.setChecked(isCheck);
        ToastUtil.showShortToast(msg);
    }
}
