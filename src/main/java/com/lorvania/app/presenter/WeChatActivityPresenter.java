/*
 * Fetches payment parameters from the backend with the caller's map and hands the outcome to the
 * view. The request is subscribed on RxJava's io scheduler and observed on the Android main
 * thread, so both view callbacks run on the main thread. A non-null response whose error code is
 * "200" delivers its data to the success callback. Other codes pass the server's message to the
 * failed callback, and any stream error passes a fixed message instead.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.WeChatForAppResponse;
import com.lorvania.app.contacts.WeChatActivityContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WeChatActivityPresenter extends BasePresenterImpl implements WeChatActivityContact.Presenter {
    WeChatActivityContact.View view;

    public WeChatActivityPresenter(WeChatActivityContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getWeChatPayParams(Map<String, Object> params) {
        // Subscribing here starts the call at once; the params map is forwarded as given.
        RetrofitFactory.getInstance().getWeChatPayParams(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<WeChatForAppResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<WeChatForAppResponse> baseResponse) {
                        if (baseResponse != null && "200".equals(baseResponse.getErrorCode())) {
                            view.getWeChatPayParamsSuccess(baseResponse.getData());
                        } else {
                            view.getWeChatPayParamsFailed(baseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every Throwable, whatever its cause, is reduced to the same fixed
                        // message.
                        view.getWeChatPayParamsFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
