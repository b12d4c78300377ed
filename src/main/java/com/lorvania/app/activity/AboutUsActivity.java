/*
 * Shows a static screen with a top bar, a version line and one tappable row. onCreate inflates the
 * layout, binds the views with ButterKnife, and then sets up the top bar and the row's click
 * listener. Binding has to come before both setup steps, because both read the bound fields.
 * Tapping the row opens UserXieYiActivity, and the top bar's back button finishes the activity.
 */
package com.lorvania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.MainApplication;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.linear_yonghuxieyi)
    LinearLayout linear_yonghuxieyi;
    @BindView(R.id.tv_1)
    TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        initTopBar();
        initView();
    }

    private void initView() {
        linear_yonghuxieyi.setOnClickListener(this);
    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mTopBar.setTitle("关于我们");
        // The version text comes from MainApplication.VERSION, not from BuildConfig, and it is set
        // inside initTopBar rather than initView.
        tv_version.setText("Version "+ MainApplication.VERSION);
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // Returns null, because this screen sends no requests.
        return null;
    }

    @Override
    public void onClick(View v) {
        // The row is the only view registered with this listener, so no other id needs handling
        // here.
        if (v.getId()==R.id.linear_yonghuxieyi){
            startActivity(new Intent(AboutUsActivity.this,UserXieYiActivity.class));
        }
    }
}
