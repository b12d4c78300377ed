/*
 * Lets the user submit a new nickname. The submit button reads and trims the text field, rejects
 * an empty value with a toast, shows a loading dialog and passes an UpdateNickNameRequest to the
 * presenter. The presenter answers through updateNickNameSuccess or updateNickNameFailed, and both
 * close that dialog. Success opens MainTabsFragmentActivity and closes this screen; failure shows
 * the message and keeps the user here to try again.
 */
package com.lorvania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.UpdateNickNameRequest;
import com.lorvania.app.contacts.EditUserNameContact;
import com.lorvania.app.presenter.EditUserNamePresenter;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class EditUserNameActivity extends BaseActivity implements View.OnClickListener, EditUserNameContact.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    EditUserNamePresenter mPresenter;
    QMUITipDialog dialog;
    UserInfoResponse data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is inflated by hand and ButterKnife is bound to it before setContentView, so
        // initTopBar can already use mTopBar.
        View view = inflater.inflate(R.layout.activity_editdetails, null);
        ButterKnife.bind(this, view);
        initTopBar();

        setContentView(view);
        initView();

        // Reads the Serializable extra stored under the key "data"; it is null when the starting
        // intent carries none.
        data = (UserInfoResponse) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        btn_submit.setOnClickListener(this);
    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mTopBar.setTitle("昵称");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Trimming makes input of only spaces count as empty, so it is rejected below.
                String name = et_username.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast("请输入昵称");
                    return;
                }

                // Each submit builds a new dialog and keeps it in the field, so either presenter
                // callback can dismiss it.
                dialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在加载")
                        .create();
                dialog.show();
                UpdateNickNameRequest request = new UpdateNickNameRequest(name);
                mPresenter.updateNickName(request);
                break;
        }

    }

    @Override
    public IBasePresenter onBindPresenter() {
        mPresenter = new EditUserNamePresenter(this);

        return mPresenter;
    }

    @Override
    public void updateNickNameSuccess(UserInfoResponse resp) {
        // Assumes this callback follows a submit from onClick, which set dialog; without one,
        // dialog would be null here.
        dialog.dismiss();
        startActivity(new Intent(this, MainTabsFragmentActivity.class));
        finish();
    }

    @Override
    public void updateNickNameFailed(String msg) {
        dialog.dismiss();
        ToastUtil.showShortToast(msg);
    }
}
