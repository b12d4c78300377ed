/*
 * Fetches the system news list and reports it to the message view. The request runs on the RxJava
 * IO scheduler and its result is delivered on the Android main thread. A response whose error code
 * is the string "200" passes the whole BaseResponse holding the list to the view. Any other code
 * sends the server's message to the failure callback, and an emitted error sends a fixed text.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetSystemNewsResponse;
import com.lorvania.app.contacts.MessageContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessagePresenter extends BasePresenterImpl implements MessageContact.presenter {

    /**
     * The only state kept. It is used from the main thread by the Observer below.
     */
    MessageContact.view view;

    public MessagePresenter(MessageContact.view view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getSystemNews() {
        RetrofitFactory.getInstance()
                .getSystemNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GetSystemNewsResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<GetSystemNewsResponse>> responseBaseResponse) {

                        // The full wrapper is passed on success, so the view unwraps the List
                        // itself and must handle an empty or null list.
                        if (responseBaseResponse != null && "200".equals(responseBaseResponse.getErrorCode())) {

                            view.getSystemNewsSuccess(responseBaseResponse);

                        } else {
                            view.getSystemNewsFailure(responseBaseResponse.getErrorMessage());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers emitted errors such as a failed connection, and replaces any
                        // server message with this fixed text.
                        view.getSystemNewsFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
