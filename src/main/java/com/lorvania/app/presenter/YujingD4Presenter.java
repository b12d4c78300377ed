/*
 * Submits an EarlyWarningRequest through the shared Retrofit client and routes the reply to the
 * view's next-step callbacks. The call is subscribed on the io scheduler and observed on the main
 * thread, so the view is touched only on the main thread. A "200" response passes its
 * UserInfoResponse data to nextClickSuccess. Other codes pass the server message to
 * nextClickFailed, and stream errors pass a fixed message.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.contacts.YujingD4Contact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class YujingD4Presenter extends BasePresenterImpl implements YujingD4Contact.Presenter{
    YujingD4Contact.View view;

    public YujingD4Presenter( YujingD4Contact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void nextClick(EarlyWarningRequest request) {
        // Uses the same setEarlyWarning call as YujingD5Presenter; only the view callbacks differ.
        RetrofitFactory.getInstance().setEarlyWarning(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {
                // Only the error code "200" counts as success; any other code, null included,
                // reaches the failed callback.
                if("200".equals(userInfoResponseBaseResponse.getErrorCode())){
                    view.nextClickSuccess(userInfoResponseBaseResponse.getData());
                }else{
                    view.nextClickFailed(userInfoResponseBaseResponse.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure before a response arrives ends here with one fixed message.
                view.nextClickFailed("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
