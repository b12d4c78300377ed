/*
 * Submits an EarlyWarningRequest through setEarlyWarning when the user moves on, and reports the
 * outcome to the view. The call runs on the IO scheduler and its callbacks run on the main thread.
 * On success the UserInfoResponse data goes to nextClickSuccess. A code other than "200", or a
 * stream error, goes to nextClickFailed.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.contacts.JianceD4Contact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JianceD4Presenter extends BasePresenterImpl implements JianceD4Contact.Presenter{

    JianceD4Contact.View view;

    public JianceD4Presenter(JianceD4Contact.View view) {
        super(view);
        this.view=view;
    }

    @Override
    public void nextClick(EarlyWarningRequest request) {
        RetrofitFactory.getInstance().setEarlyWarning(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
                    // Unlike in the home presenter, the Disposable is not passed to addDisposable,
                    // so this subscription is not registered with the base presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> baseBeanBaseResponse) {
                        // Only the error code "200" counts as success; any other code, null
                        // included, reaches the failure branch. A null body throws before the
                        // comparison.
                        if ("200".equals(baseBeanBaseResponse.getErrorCode())){
                            view.nextClickSuccess(baseBeanBaseResponse.getData());
                        }else {
                            view.nextClickFailed(baseBeanBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors bypass onNext, and the view gets a fixed
                        // literal message instead of the server's errorMessage.
                        view.nextClickFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
