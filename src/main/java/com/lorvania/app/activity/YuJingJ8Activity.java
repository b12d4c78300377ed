/*
 * Static screen built from activity_yujing_j8, with its title set in code. Its only behaviour is a
 * back button in the top bar, and it has no presenter.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YuJingJ8Activity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujing_j8);
        ButterKnife.bind(this);
        topBar.setTitle("诊查档案");
        // The back button only finishes this activity.
        topBar.addLeftImageButton(R.mipmap.back_arrow, R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YuJingJ8Activity.this.finish();
            }
        });
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    public void clickToIntent(View view) {
    }
}
