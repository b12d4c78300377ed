/*
 * Sends the user's feedback text. onCreate binds the views and hooks the submit button to onClick.
 * onClick trims the text, rejects an empty one with a toast, and hands a one-entry map to the
 * presenter, which replies through custEvaluateFailure or custEvaluateSuccess.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.BaseActivity;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.contacts.UserSuggestContact;
import com.lorvania.app.presenter.UserSuggestPresenter;
import com.lorvania.app.utils.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.HashMap;

/**
 * Feedback screen (drawer rows rela_suggest and rela_xunlian): the text the user writes is sent
 * to custEvaluate; on success the screen closes.
 */
public class UserSuggestActivity extends BaseActivity<UserSuggestContact.Presenter> implements View.OnClickListener, UserSuggestContact.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.et_suggest)
    EditText et_suggest;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Assigned in onBindPresenter and used by onClick; its replies arrive in the two callbacks at
     * the end.
     */
    UserSuggestPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usersuggest);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which is what sets mTopBar.
        initTopBar();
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
        mTopBar.setTitle("意见反馈");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Trimming makes whitespace-only input count as empty: "   " becomes "" and stops at
            // the toast below.
            String content = et_suggest.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShortToast("请输入您的意见或建议");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("content", content);
            presenter.custEvaluate(map);
        }
    }

    @Override
    public UserSuggestContact.Presenter onBindPresenter() {
        presenter = new UserSuggestPresenter(this);
        return presenter;
    }

    @Override
    public void custEvaluateFailure() {
        // Shows a fixed message, and the screen stays open with the text kept, so the user can
        // submit again.
        ToastUtil.showShortToast("提交失败，请稍后重试");
    }

    @Override
    public void custEvaluateSuccess(BaseResponse<Integer> data) {
        ToastUtil.showShortToast("提交成功，感谢您的反馈");
        finish();
    }
}
