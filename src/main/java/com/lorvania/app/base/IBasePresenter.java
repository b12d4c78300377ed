/*
 * Presenter contract for detaching from the view and tracking or disposing Rx subscriptions.
 */
package com.lorvania.app.base;

import io.reactivex.disposables.Disposable;

public interface IBasePresenter {

    void detachView();

    void addDisposable(Disposable disposable);

    void unDisposable();
}
