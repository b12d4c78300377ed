/*
 * Stand-in for QMUI 1.x com.qmuiteam.qmui.arch.QMUIActivity (the 1.x arch package is not served).
 * An AppCompatActivity whose back press goes through doOnBackPressed(); backViewInitOffset() is
 * the hook the app overrides for the swipe-back offset, which this stand-in does not animate.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class QMUIActivity extends AppCompatActivity {

    protected int backViewInitOffset() {
        return 0;
    }

    public void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }
}
