/*
 * Runs the user info screen's requests: checking apply status and cancelling the account. Each
 * method gets an Observable from RetrofitFactory, runs it on the RxJava IO scheduler and observes
 * it on the Android main thread. A response whose error code is the string "200" passes the whole
 * BaseResponse to the view's success callback. Other codes pass the server's message to the
 * failure callback, and emitted errors pass a fixed text. The methods share only the view
 * reference and can be called in any order.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.contacts.UserInfoContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserInfoPresenter extends BasePresenterImpl implements UserInfoContact.presenter {

    /**
     * Kept with its contract type so both Observers can call the user info callbacks. It is set
     * once in the constructor.
     */
    UserInfoContact.view view;

    public UserInfoPresenter(UserInfoContact.view view) {
        super(view);
        this.view = view;
    }

    /**
     * Uses the same request and handling as the main tab presenter's checkApplyStatus, but reports
     * to this screen's view.
     */
    @Override
    public void checkApplyStatus(Map<String, Object> params) {
        RetrofitFactory.getInstance()
                .checkApplyStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> data) {
                        // "200".equals keeps a null code on the failure branch. Any other code,
                        // such as "500", sends the server's message.
                        if (data != null && "200".equals(data.getErrorCode())) {
                            view.checkApplyStatusSuccess(data);
                        } else {
                            view.checkApplyStatusFailure(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.checkApplyStatusFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the cancellation request with no parameters. The result callbacks are the only signal
     * of whether the server accepted it.
     */
    @Override
    public void cancellationAccount() {
        RetrofitFactory.getInstance()
                .cancellationAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> data) {
                        // On code "200" the full wrapper goes to the view, and its Integer data is
                        // left for the view to read.
                        if (data != null && "200".equals(data.getErrorCode())) {
                            view.cancellationAccountSuccess(data);
                        } else {
                            view.cancellationAccountFailure(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for emitted errors, so the view shows this fixed text instead of
                        // a server message.
                        view.cancellationAccountFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
