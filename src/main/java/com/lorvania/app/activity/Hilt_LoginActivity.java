/*
 * Hand-written in place of the base class that Hilt would generate for LoginActivity. It sits on
 * the app's fuller BaseActivity and injects the activity's fields (messageManager) through
 * LoginActivity_GeneratedInjector in onCreate, before super.onCreate, so they are set by the time
 * LoginActivity's own onCreate code runs.
 */
package com.lorvania.app.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lorvania.app.base.BaseActivity;
import com.lorvania.app.base.IBasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity<P extends IBasePresenter> extends BaseActivity<P>
        implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
            injected = true;
            ((LoginActivity_GeneratedInjector) this.generatedComponent())
                    .injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
