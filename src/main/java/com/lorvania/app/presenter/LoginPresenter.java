/*
 * Drives the login flow's three server calls: requesting a verification code, checking that code,
 * and fetching a token. Each takes a parameter map built by the caller and passes it straight to
 * RetrofitFactory. All three run on the IO scheduler, report on the main thread, and treat only
 * error code "200" as success. Checking the code is the only step that writes shared state: on
 * success it stores the returned user through UserManager.saveUser before notifying the view. None
 * of the three subscriptions is registered with addDisposable.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetTokenResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.contacts.LoginContact;
import com.lorvania.app.manager.UserManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginPresenter extends BasePresenterImpl implements LoginContact.presenter {
    LoginContact.view view;

    public LoginPresenter(LoginContact.view view) {
        super(view);
        this.view = view;
    }

    /**
     * Unlike the home calls, this passes the whole BaseResponse<Integer> to the view on success,
     * not just getData(), so the view can read both the code and the integer payload.
     */
    @Override
    public void getValidateCode(Map<String, Object> params) {
        RetrofitFactory.getInstance().getVerificationCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> data) {
                        if (data != null && "200".equals(data.getErrorCode())) {
                            view.getValidateCodeSuccess(data);
                        } else {
                            view.getValidateCodeFailure(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In all three calls, stream errors report the same fixed literal message.
                        view.getValidateCodeFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void checkVerificationCode(Map<String, Object> params) {
        RetrofitFactory.getInstance().checkVerificationCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> data) {
                        if (data != null && "200".equals(data.getErrorCode())) {
                            // Saving comes before the view callback, so by the time
                            // checkVerificationCodeSuccess runs, UserManager already holds the
                            // user returned in getData().
                            UserManager.saveUser(data.getData());
                            view.checkVerificationCodeSuccess(data);
                        } else {
                            view.checkVerificationCodeFailure(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.checkVerificationCodeFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * On success the whole BaseResponse<GetTokenResponse> is forwarded to the view.
     */
    @Override
    public void getToken(Map<String, Object> params) {
        RetrofitFactory.getInstance().getToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GetTokenResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<GetTokenResponse> data) {
                        if (data != null && "200".equals(data.getErrorCode())) {
                            view.getTokenSuccess(data);
                        } else {
                            // A code other than "200" reports the same fixed literal as a stream
                            // error. The server's errorMessage is dropped, so the view receives
                            // identical text for a refusal and a network failure.
                            view.getTokenFailure("网络异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getTokenFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
