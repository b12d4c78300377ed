/*
 * Fetches the detail of one dynamic item. The GetDynamicDetailRequest goes unchanged to
 * getDynamicDetail, the call runs on an io thread, and the result arrives on the main thread. Only
 * a non-null response with error code "200" and non-null data reaches getDynamicDetailSuccess,
 * which gets the unwrapped data rather than the whole response. Anything else goes to
 * getDynamicDetailFailed with the server's message.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetDynamicDetailResponse;
import com.lorvania.app.bean.request.GetDynamicDetailRequest;
import com.lorvania.app.contacts.DongtaiContentContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DongtaiContentPresenter extends BasePresenterImpl implements DongtaiContentContact.Presenter {

    DongtaiContentContact.View view;

    public DongtaiContentPresenter(DongtaiContentContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getDynamicDetail(GetDynamicDetailRequest getDynamicDetailRequest) {
        RetrofitFactory.getInstance().getDynamicDetail(getDynamicDetailRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GetDynamicDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<GetDynamicDetailResponse> baseResponse) {
                        // A "200" reply whose data is null is treated as a failure here, so
                        // getDynamicDetailSuccess never receives null.
                        if (baseResponse != null && "200".equals(baseResponse.getErrorCode()) && baseResponse.getData() != null) {
                            view.getDynamicDetailSuccess(baseResponse.getData());
                        } else {
                            view.getDynamicDetailFailed(baseResponse.getErrorMessage());
                        }
                    }

                    // Errors reach the view through getDynamicDetailFailed with a fixed message.
                    @Override
                    public void onError(Throwable e) {
                        view.getDynamicDetailFailed("网络异常");
                    }

                    // Nothing left to do once onNext or onError has reported.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
