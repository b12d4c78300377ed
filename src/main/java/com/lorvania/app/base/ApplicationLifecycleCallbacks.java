package com.lorvania.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities and tells the listener when the first one starts (the app comes to
 * the foreground) and when the last one stops (the app goes to the background).
 */
class ApplicationLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final ApplicationListener listener;
    private int startedCount = 0;

    ApplicationLifecycleCallbacks(ApplicationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            listener.applicationDidEnterForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            listener.applicationDidEnterBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
