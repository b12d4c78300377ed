/*
 * Last screen of a flow; on each way out it writes the string "1" under key "isfrist" in the
 * private preferences file "isfristin". The ways out are the top bar back button, clickToIntent
 * and doOnBackPressed. Writing the same value repeatedly has no further effect, so any exit leaves
 * the flag set.
 */
package com.lorvania.app.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JianceD5Activity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujing_j6);
        ButterKnife.bind(this);
        topBar.setTitle("医师建议");
        topBar.addLeftImageButton(R.mipmap.back_arrow, R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("isfristin", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("isfrist", "1");
                // apply stores the change in memory at once and writes to disk in the background,
                // so finish can follow without waiting.
                editor.apply();
                finish();
            }
        });
    }

    public void clickToIntent(View v) {
        SharedPreferences sp = getSharedPreferences("isfristin", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("isfrist", "1");
        editor.apply();
        // Unlike the other screens, this one starts nothing; it only records the flag and closes.
        finish();
    }

    @Override
    public void doOnBackPressed() {
        // Runs the base class back handling first and then records the flag.
        super.doOnBackPressed();
        SharedPreferences sp = getSharedPreferences("isfristin", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("isfrist", "1");
        editor.apply();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }
}
