package com.lorvania.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.BaseActivity;
import com.lorvania.app.base.IBasePresenter;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * User agreement (About us → 用户协议): the agreement text comes from the layout's string
 * resource; the back button finishes the screen.
 */
public class UserXieYiActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userxieyi);
        ButterKnife.bind(this);
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mTopBar.setTitle("用户协议");
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // This screen sends no requests.
        return null;
    }
}
