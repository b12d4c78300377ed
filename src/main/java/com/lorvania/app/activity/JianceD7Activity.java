/*
 * Screen showing layout activity_yujing_j8 with a fixed title. Back only closes it, while
 * clickToIntent records the flag before closing.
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

public class JianceD7Activity extends BaseActivity {
        @BindView(R.id.topbar)
        QMUITopBar topBar;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_yujing_j8);
                ButterKnife.bind(this);
                topBar.setTitle("诊查档案");
                topBar.addLeftImageButton(R.mipmap.back_arrow, R.id.naviback).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                finish();
                        }
                });
        }

        /**
         * Writes "1" under "isfrist" in the private "isfristin" preferences, the same key and file
         * that JianceD5Activity writes, then finishes without starting another screen.
         */
        public void clickToIntent(View v) {
                SharedPreferences sp = getSharedPreferences("isfristin", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("isfrist", "1");
                // apply commits to memory immediately and persists asynchronously, so finish need
                // not wait.
                editor.apply();
                finish();
        }

        /**
         * No presenter is used; the base class gets null.
         */
        @Override
        public IBasePresenter onBindPresenter() {
                return null;
        }
}
