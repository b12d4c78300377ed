/*
 * Stand-in for QMUI 1.x com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager. The real one tracks
 * activities for swipe-back; this stand-in has no swipe-back, so init only keeps the application.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}
