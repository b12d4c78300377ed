/*
 * Shows the activity_yujing_j1 layout under a titled top bar whose back button closes the screen.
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

public class YuJingJ1Activity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujing_j1);
        // Binding must come after setContentView, or topBar cannot be found.
        ButterKnife.bind(this);
        topBar.setTitle("谁适合用");
        topBar.addLeftImageButton(R.mipmap.back_arrow,R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns null, so this screen supplies no presenter.
     */
    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    public void clickToIntent(View view){

    }
}
