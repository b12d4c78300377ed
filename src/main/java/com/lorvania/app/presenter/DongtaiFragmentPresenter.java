/*
 * Refreshes the dynamic feed: getDynamic takes no arguments, runs on an io thread, and delivers
 * its list on the main thread. A non-null response with error code "200" and a non-null list goes
 * to refreshDynamicSuccess. Anything else goes to refreshDynamicFailed with the server's message.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.DynamicResponse;
import com.lorvania.app.contacts.DongtaiFragmentContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DongtaiFragmentPresenter extends BasePresenterImpl implements DongtaiFragmentContact.Presenter {
    DongtaiFragmentContact.View view;

    public DongtaiFragmentPresenter(DongtaiFragmentContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void refreshDynamic() {
        RetrofitFactory.getInstance().getDynamic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<DynamicResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<DynamicResponse>> listBaseResponse) {
                        // An empty list still counts as success, so the view sees zero items
                        // rather than a failure. Only a null response, a null list or a code other
                        // than "200" fails.
                        if (listBaseResponse != null && "200".equals(listBaseResponse.getErrorCode()) && listBaseResponse.getData() != null) {
                            view.refreshDynamicSuccess(listBaseResponse.getData());
                        } else {
                            view.refreshDynamicFailed(listBaseResponse.getErrorMessage());
                        }

                    }

                    // Network errors reach the view as a fixed message, which also ends its
                    // loading state.
                    @Override
                    public void onError(Throwable e) {
                        view.refreshDynamicFailed("网络异常");
                    }

                    // Completion is ignored because the outcome was already reported.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
