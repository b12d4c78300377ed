/*
 * Loads the curve detail list from getCurveDetail, which takes no arguments, on the IO scheduler
 * and reports it to the view on the main thread. A "200" response is forwarded whole, so the view
 * receives the BaseResponse that wraps the List<GetCurveDetailResponse>. Any other code passes the
 * server's errorMessage to getCurveDetailFailure.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetCurveDetailResponse;
import com.lorvania.app.contacts.MainJianCeQContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainJianCeQPresenter extends BasePresenterImpl implements MainJianCeQContact.presenter {

    MainJianCeQContact.view view;

    public MainJianCeQPresenter(MainJianCeQContact.view view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getCurveDetail() {
        RetrofitFactory.getInstance().getCurveDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GetCurveDetailResponse>>>() {
                    // The subscription is not handed to addDisposable, so it is not registered
                    // with the base presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<GetCurveDetailResponse>> listBaseResponse) {
                        if (listBaseResponse != null && "200".equals(listBaseResponse.getErrorCode())) {
                            view.getCurveDetailSuccess(listBaseResponse);
                        } else {
                            view.getCurveDetailFailure(listBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors send a fixed literal message rather than anything taken
                        // from the throwable.
                        view.getCurveDetailFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
