/*
 * Refreshes the weekly SPH data for this screen using the same getSPHOfWeek call and the same
 * handling as HomeFragmentPresenter.refreshSPHOfWeek. The request runs on the IO scheduler,
 * callbacks arrive on the main thread, and the subscription is registered through addDisposable.
 * On error code "200" the view gets only the SPHOfWeekResponse payload. Any other code sends the
 * server's errorMessage to refreshSPHOfWeekFailed.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.SPHOfWeekResponse;
import com.lorvania.app.bean.request.SPHOfWeekRequest;
import com.lorvania.app.contacts.MainJianCeZContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainJianCeZPresenter extends BasePresenterImpl implements MainJianCeZContact.presenter {
    MainJianCeZContact.view view;

    public MainJianCeZPresenter(MainJianCeZContact.view view) {
        super(view);
        this.view = view;
    }

    @Override
    public void refreshSPHOfWeek(SPHOfWeekRequest request) {
        RetrofitFactory.getInstance().getSPHOfWeek(
                request)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<BaseResponse<SPHOfWeekResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<SPHOfWeekResponse> sphOfWeekResponseBaseResponse) {
                        // Putting the literal first in equals keeps a null error code from
                        // throwing and sends it to the failure branch.
                        if (sphOfWeekResponseBaseResponse != null && "200".equals(sphOfWeekResponseBaseResponse.getErrorCode())) {
                            view.refreshSPHOfWeekSuccess(sphOfWeekResponseBaseResponse.getData());
                        } else {
                            view.refreshSPHOfWeekFailed(sphOfWeekResponseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the stream itself have no server message, so the view
                        // gets a fixed literal instead.
                        view.refreshSPHOfWeekFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
