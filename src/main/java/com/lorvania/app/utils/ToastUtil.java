package com.lorvania.app.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.lorvania.app.base.MainApplication;

/**
 * Short toasts shown through the application context, so callers need no Context of their own.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToastCenter(String msg) {
        Toast toast = Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
