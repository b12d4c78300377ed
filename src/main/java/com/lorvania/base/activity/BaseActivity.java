/*
 * Base activity that owns a lazily bound presenter and handles back presses. onCreate sets a light
 * status bar and binds the presenter through onBindPresenter, and onDestroy detaches and clears
 * it. Subclasses can switch back presses to a press-twice-to-exit rule.
 */
package com.lorvania.base.activity;

import android.os.Bundle;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.utils.ToastUtil;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity<P extends IBasePresenter> extends QMUIActivity implements IBaseView {

    protected P mPresenter;
    private boolean enableExitDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mPresenter = getPresenter();
    }

    @Override
    protected int backViewInitOffset() {
        // 100 dp converted to pixels for this screen's density.
        return QMUIDisplayHelper.dp2px(getApplicationContext(), 100);
    }

    protected void disableSlideBackAndEnableExitDialog() {
        enableExitDialog = true;
    }

    @Override
    public void doOnBackPressed() {
        performBack();
    }

    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    long lastback;

    private void performBack() {
        if (enableExitDialog) {
            long now = System.currentTimeMillis();
            // A second press within 3000 ms finishes: presses at 10000 and 12000 exit, but presses
            // at 10000 and 14000 show the hint again.
            if (now - lastback > 3000) {
                lastback = now;
                ToastUtil.showShortToast("再次按下返回键退出应用");
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public abstract P onBindPresenter();

    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = onBindPresenter();
        }
        return mPresenter;
    }
}
