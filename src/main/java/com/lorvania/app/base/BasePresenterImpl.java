/*
 * Presenter base that holds the view until it is detached and collects Rx subscriptions so they
 * can all be disposed together.
 */
package com.lorvania.app.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenterImpl<V extends IBaseView> implements IBasePresenter {

    protected V view;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        unDisposable();
    }

    public void addDisposable(Disposable subscription) {
        // A disposed CompositeDisposable disposes anything added to it, so a new one is created
        // after unDisposable.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
