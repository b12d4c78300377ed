/*
 * Fetches four kinds of home-screen data from the shared Retrofit service and reports each result
 * to the home view. Every method follows the same pattern: it gets an Observable from
 * RetrofitFactory.getInstance(), runs the call on the RxJava IO scheduler, delivers callbacks on
 * the Android main thread, and hands the subscription's Disposable to the base presenter through
 * addDisposable. A response counts as a success only when its error code is the string "200". On
 * success the view gets the response data; other codes and stream errors go to the matching
 * failure method. The methods share no state besides the view, so they can be called in any order.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.CautionResponse;
import com.lorvania.app.bean.CurveAndTrendResponse;
import com.lorvania.app.bean.GetNextCheckTimeResponse;
import com.lorvania.app.bean.SPHOfWeekResponse;
import com.lorvania.app.bean.request.CurveAndTrendRequest;
import com.lorvania.app.bean.request.SPHOfWeekRequest;
import com.lorvania.app.contacts.HomeFragmentContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeFragmentPresenter extends BasePresenterImpl implements HomeFragmentContact.Presenter {

    /**
     * Contract-typed view that every callback below reports to. It is the same object handed to
     * the base constructor.
     */
    HomeFragmentContact.View view;

    public HomeFragmentPresenter(HomeFragmentContact.View view) {
        super(view);
        this.view = view;
    }



    /**
     * Sends the week request. On success the view receives only the SPHOfWeekResponse payload, not
     * the wrapping BaseResponse.
     */
    @Override
    public void refreshSPHOfWeek(SPHOfWeekRequest request) {
        // The subscription's Disposable is kept, so detaching the view cancels the request.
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
                    public void onNext(BaseResponse<SPHOfWeekResponse> baseResponse) {
                        // The comparison is written as "200".equals(...) so a null error code goes
                        // to the failure branch instead of throwing. A code sent as any other
                        // text, such as " 200", also counts as a failure.
                        if (baseResponse != null && "200".equals(baseResponse.getErrorCode())) {
                            view.refreshSPHOfWeekSuccess(baseResponse.getData());
                        } else {
                            view.refreshSPHOfWeekFailed(baseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here instead of onNext. The view
                        // then gets a fixed literal message rather than any text from the
                        // throwable.
                        view.refreshSPHOfWeekFailed("网络异常");
                    }

                    // Left empty because all view updates happen in onNext or onError, so
                    // completion needs no action.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same flow as refreshSPHOfWeek. The CurveAndTrendRequest is passed to getCurveAndTrend
     * unchanged, and on success the view gets the CurveAndTrendResponse payload.
     */
    @Override
    public void refreshCurveAndTrend(CurveAndTrendRequest request) {
        RetrofitFactory.getInstance().getCurveAndTrend(
                request)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<BaseResponse<CurveAndTrendResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<CurveAndTrendResponse> curveAndTrendResponseBaseResponse) {
                        if (curveAndTrendResponseBaseResponse != null && "200".equals(curveAndTrendResponseBaseResponse.getErrorCode())) {
                            view.refreshCurveAndTrendSuccess(curveAndTrendResponseBaseResponse.getData());
                        } else {
                            view.refreshCurveAndTrendFailed(curveAndTrendResponseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.refreshCurveAndTrendFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no parameters because getCaution() is built without a request. The result reaches the
     * view through getCautionSuccess or getCautionFailed.
     */
    @Override
    public void getCaution() {
        RetrofitFactory.getInstance().getCaution()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<BaseResponse<CautionResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<CautionResponse> cautionResponseBaseResponse) {
                        if (cautionResponseBaseResponse != null && "200".equals(cautionResponseBaseResponse.getErrorCode())) {
                            view.getCautionSuccess(cautionResponseBaseResponse.getData());
                        } else {
                            view.getCautionFailed(cautionResponseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getCautionFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the next check time with no arguments. Only getData() of a "200" response is passed
     * on, so on success the view never sees the response's error fields.
     */
    @Override
    public void getNextCheckTime() {
        RetrofitFactory.getInstance().getNextCheckTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<BaseResponse<GetNextCheckTimeResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<GetNextCheckTimeResponse> getNextCheckTimeResponseBaseResponse) {
                        if (getNextCheckTimeResponseBaseResponse != null && "200".equals(getNextCheckTimeResponseBaseResponse.getErrorCode())) {
                            view.getNextCheckTimeSuccess(getNextCheckTimeResponseBaseResponse.getData());
                        } else {
                            view.getNextCheckTimeFailed(getNextCheckTimeResponseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getNextCheckTimeFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
