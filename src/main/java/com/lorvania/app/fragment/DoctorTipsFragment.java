/*
 * Shows a one-to-one chat under a titled top bar, and above it the stored user's doctor-ask
 * entries when there are any. onCreateView inflates and binds the layout. onViewCreated trims the
 * chat input, points the chat at a fixed peer and fills the list from UserManager.readUser().
 * changeNotice can refresh that list later and resizes it for one or for several rows.
 */
package com.lorvania.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.utils.DensityUtils;
import com.lorvania.base.fragment.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * 医师建议
 */
public class DoctorTipsFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.fragment_doctortips_listview)
    ListView listView;

    /**
     * Kept so onDestroyView can release the ButterKnife bindings.
     */
    private Unbinder unbinder;
    NoticeAdapter adapter;
    UserInfoResponse userInfoResponse;

    @Override
    protected View onCreateView() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_doctortips, null);
        unbinder = ButterKnife.bind(this, linearLayout);
        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTopBar.setTitle("医师建议");

        // Hides the divider, the chat's own title bar and the voice and emoji input switches,
        // leaving the fragment's top bar as the only title.
        ChatLayout chatLayout = view.findViewById(R.id.chat_layout);
        chatLayout.findViewById(R.id.view_line).setVisibility(View.GONE);
        chatLayout.getTitleBar().setVisibility(View.GONE);
        chatLayout.getInputLayout().findViewById(R.id.voice_input_switch).setVisibility(View.GONE);
        chatLayout.getInputLayout().findViewById(R.id.face_btn).setVisibility(View.GONE);

        //隐藏视频通话，文件
        chatLayout.getInputLayout().disableVideoRecordAction(true);
        chatLayout.getInputLayout().disableSendFileAction(true);
        // The chat info is set only after initDefault; the type V2TIM_C2C makes this a one-to-one
        // conversation with the given id.
        chatLayout.initDefault();
        //传入会话类型和需要单聊用户的id
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId("666666");
        chatInfo.setChatName("米霍克");
        chatLayout.setChatInfo(chatInfo);

        userInfoResponse = UserManager.readUser();
        List<UserInfoResponse.DoctorAskList> list = userInfoResponse.getDoctorAskList();
        // The list is shown only for a non-null, non-empty entry list. Otherwise it is hidden and
        // no adapter is created, so adapter stays null.
        if (list != null && list.size() != 0) {
            listView.setVisibility(View.VISIBLE);
            adapter = new NoticeAdapter(getActivity(), list);
            listView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects adapter to exist, which onViewCreated ensures only when the stored list had entries.
     * An empty result hides the list. One entry sets its height to 60dp and two or more set 120dp,
     * converted to pixels by DensityUtils.dip2px, so three entries still get 120dp.
     */
    private void changeNotice(List<UserInfoResponse.DoctorAskList> list) {
        adapter.refresh(list);
        if (adapter.isEmpty()) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            if (list.size() == 1) {
                //一条数据，高度60
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = DensityUtils.dip2px(getActivity(), 60);
                listView.setLayoutParams(params);
            } else {
                //多条数据，高度120
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = DensityUtils.dip2px(getActivity(), 120);
                listView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }
}
