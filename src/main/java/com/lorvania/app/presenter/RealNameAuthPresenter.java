/*
 * Submits a real-name check request and tells the view whether it was accepted. The request runs
 * on the RxJava IO scheduler and its answer is observed on the Android main thread. A response
 * whose error code is the string "200" triggers the success callback with no arguments. Any other
 * code passes the server's message to the failure callback, and an emitted error passes a fixed
 * text.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.request.RealNameCheckRequest;
import com.lorvania.app.contacts.RealNameAuthContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RealNameAuthPresenter extends BasePresenterImpl implements RealNameAuthContact.Presenter{

    RealNameAuthContact.View view;

    /**
     * Keeps the view with its contract type so the Observer can call getRealNameAuthSuccess and
     * getRealNameAuthFailure.
     */
    public RealNameAuthPresenter(RealNameAuthContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void submit(RealNameCheckRequest realNameCheckRequest) {
        RetrofitFactory.getInstance()
                .realNameCheck(realNameCheckRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {

                        // Only the code decides the outcome here. The Integer data in the response
                        // is ignored.
                        if (baseResponse != null && "200".equals(baseResponse.getErrorCode())) {

                            // No data is passed, so the view learns only that the check was
                            // accepted.
                            view.getRealNameAuthSuccess();

                        } else {
                            view.getRealNameAuthFailure(baseResponse.getErrorMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error the Observable emits ends here with a fixed text.
                        view.getRealNameAuthFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
