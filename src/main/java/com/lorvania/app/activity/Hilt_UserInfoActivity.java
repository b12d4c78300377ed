/*
 * Hand-written in place of the base class that Hilt would generate for UserInfoActivity, in the
 * shape of Hilt_LoginActivity: it injects the activity's fields through
 * UserInfoActivity_GeneratedInjector in onCreate, before super.onCreate.
 */
package com.lorvania.app.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lorvania.app.base.BaseActivity;
import com.lorvania.app.contacts.UserInfoContact;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Fixes the presenter type to UserInfoContact.presenter so that UserInfoActivity can extend this
 * class directly, and exposes its activity component to Hilt through componentManager.
 */
public abstract class Hilt_UserInfoActivity extends BaseActivity<UserInfoContact.presenter>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so the fields are injected at most once per instance.
     */
    private boolean injected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the injected fields are already set when BaseActivity's
        // onCreate and the subclass's own code run.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first. The component is then cast to
            // UserInfoActivity_GeneratedInjector, which the activity component implements through
            // that interface's @InstallIn(ActivityComponent.class) entry point.
            injected = true;
            ((UserInfoActivity_GeneratedInjector) this.generatedComponent())
                    .injectUserInfoActivity(UnsafeCasts.<UserInfoActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can create ViewModels, falling back to the inherited
        // factory otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
