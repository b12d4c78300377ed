/*
 * Sends an EarlyWarningRequest to the same setEarlyWarning endpoint the D4 and D6 pages use,
 * triggered here by a radio choice rather than a next button. The call runs on the IO scheduler
 * and its results arrive on the main thread. Success hands the UserInfoResponse data to
 * radioClickSuccess; failures go to radioClickFailed.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.contacts.JianceD5Contact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JianceD5Presenter extends BasePresenterImpl implements JianceD5Contact.Presenter {
    JianceD5Contact.View view;

    public JianceD5Presenter(JianceD5Contact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void radioClick(EarlyWarningRequest request) {
        RetrofitFactory.getInstance().setEarlyWarning(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
                    // The Disposable is left unused, so the base presenter does not track this
                    // subscription.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> baseBeanBaseResponse) {
                        // Only the error code "200" counts as success; any other code, null
                        // included, reaches the failure branch.
                        if ("200".equals(baseBeanBaseResponse.getErrorCode())) {
                            view.radioClickSuccess(baseBeanBaseResponse.getData());
                        } else {
                            view.radioClickFailed(baseBeanBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors carry no server message, so the view gets a fixed literal
                        // string instead.
                        view.radioClickFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
