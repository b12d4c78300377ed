/*
 * Runs the feedback request on the io scheduler and delivers its result on Android's main thread,
 * so the view callbacks may touch the UI. The reply decides between custEvaluateSuccess and
 * custEvaluateFailure. A transport error also ends in custEvaluateFailure, so the screen gets a
 * failure call whether the server refused or was never reached.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.contacts.UserSuggestContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Presenter for the feedback screen: sends the text the user wrote to custNewEvaluate.
 */
public class UserSuggestPresenter extends BasePresenterImpl implements UserSuggestContact.Presenter {

    UserSuggestContact.View view;

    public UserSuggestPresenter(UserSuggestContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void custEvaluate(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .custEvaluate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> data) {
                        // The constant comes first, so a null error code counts as failure instead
                        // of throwing. For example, errorCode "500" or a null body goes to
                        // custEvaluateFailure, and only the string "200" counts as success.
                        if (data != null && "200".equals(data.getErrorCode())) {
                            view.custEvaluateSuccess(data);
                        } else {
                            view.custEvaluateFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here and are reported the same way as
                        // a non-200 reply.
                        view.custEvaluateFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
