/*
 * Shows and edits the signed-in user's profile. onCreate binds the views and routes the four
 * clickable views to one onClick, and onResume refills every field from UserManager each time the
 * screen comes back. The nickname and profile rows just start their editors. The real-name row and
 * the cancellation button go through the presenter created in onBindPresenter, whose answers
 * arrive in the check-status and cancellation callbacks.
 */
package com.lorvania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.contacts.UserInfoContact;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.UserInfoPresenter;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.widget.AlertDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;

/**
 * 我的信息 (drawer row rela_info): shows the stored user, opens the nickname and profile editors,
 * checks the real-name application before opening RealNameAuthActivity, and cancels the account.
 * After a cancellation the stored user is removed and the app goes back to LoginActivity.
 */
@AndroidEntryPoint
public class UserInfoActivity extends Hilt_UserInfoActivity implements View.OnClickListener, UserInfoContact.view {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.iv_userpic)
    ImageView iv_userpic;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.rela_nickname)
    RelativeLayout rela_nickname;
    @BindView(R.id.rela_userinfo)
    RelativeLayout rela_userinfo;
    @BindView(R.id.rela_realname)
    RelativeLayout rela_realname;
    @BindView(R.id.btn_cancellation)
    Button btn_cancellation;

    /**
     * Created in onBindPresenter and used by the real-name row and the cancel dialog, whose
     * results come back through the four callbacks at the end.
     */
    UserInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mTopBar.setTitle("我的信息");
        rela_nickname.setOnClickListener(this);
        rela_userinfo.setOnClickListener(this);
        rela_realname.setOnClickListener(this);
        // All four share the switch in onClick, keyed by view id.
        btn_cancellation.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, since the editors save the changed user.
        UserInfoResponse user = UserManager.readUser();
        // Both caches are off, so each visit loads the head picture again rather than reusing a
        // cached copy; the logo placeholder shows until it arrives.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(this).load(user.getHeadUrl()).apply(mRequestOptions)
                .placeholder(R.mipmap.logo_cricle).into(iv_userpic);
        tv_nickname.setText(user.getNickname());
        tv_name.setText(user.getName());
        tv_phone.setText(user.getPhoneNumberInput());
        // Joins school, grade and class with no separator and skips null parts: school "A", grade
        // null and class "3" give "A3", and three null parts leave the text empty.
        StringBuilder school = new StringBuilder();
        for (String part : new String[]{user.getSchoolName(), user.getGradeName(), user.getClassName()}) {
            if (part != null) {
                school.append(part);
            }
        }
        tv_school.setText(school.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_nickname:
                startActivity(new Intent(this, EditUserNameActivity.class));
                break;
            case R.id.rela_userinfo:
                startActivity(new Intent(this, EditUserInfoActivity.class));
                break;
            case R.id.rela_realname:
                // An identity of type 2 means the real-name check has passed.
                UserInfoResponse user = UserManager.readUser();
                // A null list counts as having no identities, so the check goes on to the server.
                if (user.getExsitNameList() != null) {
                    for (UserInfoResponse.ExsitNameListBean bean : user.getExsitNameList()) {
                        if (bean.getUserTypeId() == 2) {
                            ToastUtil.showShortToast("您已通过实名认证");
                            // Leaves onClick at once, so no status request is sent.
                            return;
                        }
                    }
                }
                // Asks whether a real-name application (applyType 1) already exists; the answer
                // arrives in checkApplyStatusSuccess or checkApplyStatusFailure.
                HashMap<String, Object> map = new HashMap<>();
                map.put("applyType", 1);
                presenter.checkApplyStatus(map);
                break;
            case R.id.btn_cancellation:
                // Final, so the positive button's listener can dismiss this same dialog.
                final AlertDialog myDialog = new AlertDialog(this).builder();
                myDialog.setGone().setTitle("温馨提示")
                        .setMsg("注销后账号的全部数据将被删除且无法恢复，确定注销吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("注销", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.dismiss();
                                // The dialog is dismissed first, and the outcome arrives in
                                // cancellationAccountSuccess or cancellationAccountFailure.
                                presenter.cancellationAccount();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public UserInfoContact.presenter onBindPresenter() {
        presenter = new UserInfoPresenter(this);
        return presenter;
    }

    @Override
    public void cancellationAccountFailure(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    public void cancellationAccountSuccess(BaseResponse<Integer> data) {
        // The stored user and the cookies are cleared before leaving, so LoginActivity starts with
        // no saved user or cookies.
        UserManager.removeUser();
        RetrofitFactory.clearCookies();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in this task, this one
        // included, so pressing back on the login screen cannot return to the cancelled account.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ToastUtil.showShortToast("账号已注销");
    }

    @Override
    public void checkApplyStatusSuccess(BaseResponse<Integer> data) {
        // 0: no application yet, so the form opens; otherwise one is waiting for review.
        if (data.getData() == 0) {
            startActivity(new Intent(this, RealNameAuthActivity.class));
        } else {
            ToastUtil.showShortToast("您的实名认证正在审核中");
        }
    }

    @Override
    public void checkApplyStatusFailure(String message) {
        ToastUtil.showShortToast(message);
    }
}
