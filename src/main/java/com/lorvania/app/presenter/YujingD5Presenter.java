/*
 * Submits an EarlyWarningRequest through the shared Retrofit client and routes the reply to the
 * view's radio-selection callbacks. The call is subscribed on the io scheduler and observed on the
 * main thread, so the view is touched only on the main thread. A "200" response passes its
 * UserInfoResponse data to radioClickSuccess. Other codes pass the server message to
 * radioClickFailed, and stream errors pass a fixed message.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.contacts.YujingD5Contact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class YujingD5Presenter extends BasePresenterImpl implements YujingD5Contact.Presenter{
    YujingD5Contact.View view;

    public YujingD5Presenter( YujingD5Contact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void radioClick(EarlyWarningRequest request) {
        // Uses the same setEarlyWarning call as YujingD4Presenter; only the view callbacks differ.
        RetrofitFactory.getInstance().setEarlyWarning(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {
                // Success requires the error code "200"; any other code, null included, reaches
                // the failed callback.
                if ("200".equals(userInfoResponseBaseResponse.getErrorCode())) {
                    view.radioClickSuccess(userInfoResponseBaseResponse.getData());
                } else {
                    view.radioClickFailed(userInfoResponseBaseResponse.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every stream error maps to the same fixed message.
                view.radioClickFailed("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
