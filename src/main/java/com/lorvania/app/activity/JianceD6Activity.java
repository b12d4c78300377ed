/*
 * Info screen showing layout activity_yujing_j7 with a fixed title. Back closes it, and
 * clickToIntent opens JianceD7Activity and finishes this screen so it is not left on the back
 * stack beneath it.
 */
package com.lorvania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JianceD6Activity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujing_j7);
        ButterKnife.bind(this);
        topBar.setTitle("近视干预");
        topBar.addLeftImageButton(R.mipmap.back_arrow, R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The clicked view is ignored; only the navigation matters.
     */
    public void clickToIntent(View v) {
        startActivity(new Intent(this, JianceD7Activity.class));
        finish();
    }

    /**
     * No presenter is used, so the base class receives null.
     */
    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }
}
