/*
 * Base screen that pairs each activity with a presenter created once, adds a
 * swipe-from-the-left-edge gesture for going back, and can require a second back press within
 * three seconds before closing. Every touch passes through dispatchTouchEvent, which records the
 * down point and time, cancels the gesture on slow or downward movement, and on release calls
 * performBack. The presenter is detached in onDestroy so it drops its view and its subscriptions.
 */
package com.lorvania.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lorvania.app.R;
import com.lorvania.app.utils.ToastUtil;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity<P extends IBasePresenter> extends QMUIActivity  implements IBaseView {

    /**
     * Both flags change only through the disable helpers below; by default slide back is on and
     * the exit prompt is off.
     */
    private boolean enableSlideBack = true;
    private boolean enableExitDialog = false;
    /**
     * Gesture state is written on ACTION_DOWN and read on MOVE and UP; disableBackOneTime is
     * cleared on every down.
     */
    boolean canBack;
    boolean disableBackOneTime;
    float begX;
    float begY;
    private int screenWidth;
    long begTime;
    long lastback;
    public  Context context;
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The presenter is built here, so onBindPresenter runs right after super.onCreate and
        // subclasses must be able to create it at that point.
        mPresenter = getPresenter();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected int backViewInitOffset() {
        // Returns 100 dp converted to pixels for the current density, for example 300 px at
        // density 3.
        return QMUIDisplayHelper.dp2px(getApplicationContext(),100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching clears the presenter's view and disposes its subscriptions, so results
            // arriving later cannot reach a destroyed activity.
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public abstract P onBindPresenter();

    public  P getPresenter() {
        if (this.mPresenter == null) {
            this.mPresenter = onBindPresenter();
        }
        return this.mPresenter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enableSlideBack) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    if (disableBackOneTime) {
                        return super.dispatchTouchEvent(ev);
                    }
                    if (canBack) {
                        // Back fires only when the touch began in the left fifth and moved right
                        // by more than a fifth. With screenWidth 1000, a swipe from x 150 to 400
                        // passes (150 < 200 and 250 > 200). Returning false keeps the release from
                        // reaching the views.
                        if (begX < screenWidth /5 && ev.getX() - begX > screenWidth /5) {
                            performBack();
                            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
                            return false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    begX = ev.getX();
                    begY = ev.getY();
                    canBack = true;
                    begTime = System.currentTimeMillis();
                    disableBackOneTime = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A gesture held longer than 500 ms, or one that drifts down by more than a
                    // fifth of screenWidth, no longer counts as a swipe back.
                    if (System.currentTimeMillis() - begTime > 500
                            || ev.getY() - begY > screenWidth /5) {
                        canBack = false;
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void disableSlideBackAndEnableExitDialog(){
        this.enableSlideBack=false;
        this.enableExitDialog=true;
    }

    protected void disableSlideBack(){
        this.enableSlideBack=false;
        this.enableExitDialog=false;
    }

    protected void disableSlideBackOnly(){
        this.enableSlideBack=false;
    }

    public void onclickBack(View view) {
        onBackPressed();
    }

    @Override
    public void doOnBackPressed() {
        performBack();
    }

    private void performBack() {
        if (enableExitDialog) {
            long now = System.currentTimeMillis();
            // A first press at 10000 ms shows the prompt and stores the time. A second press at
            // 11500 ms comes 1500 ms later, which is not over 3000, so the activity finishes.
            if (now - lastback > 3000) {
                lastback = now;
                ToastUtil.showShortToast("再次按下返回键退出应用");
            }else {
                finish();
            }
            return;
        }
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        //设置 Activity 跳入动画
        overridePendingTransition(R.anim.right_left_in,R.anim.right_left_out);
    }
}
