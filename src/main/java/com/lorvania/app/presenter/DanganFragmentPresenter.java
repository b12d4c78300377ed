/*
 * Loads the data for four charts, one method each. The first posts a height-or-weight query, and
 * the other three fetch the sight, record and axis lists with no arguments. Each call runs on an
 * io thread and reports on the main thread, through the success or failed callback carrying the
 * same number as the method. Success here is stricter than a plain code check: the response must
 * be non-null, carry error code "200" and hold non-null data. So a "200" reply with no data still
 * goes to the failed callback, with whatever message it carries, while call errors give a fixed
 * message.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.HeightOrWeightResponse;
import com.lorvania.app.bean.RecordAxisResponse;
import com.lorvania.app.bean.RecordResponse;
import com.lorvania.app.bean.RecordSightResponse;
import com.lorvania.app.bean.request.HeightOrWeightRequest;
import com.lorvania.app.contacts.DanganFragmentContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The chart methods share no state beyond the view field, so the view may call them in any order
 * or several at once.
 */
public class DanganFragmentPresenter extends BasePresenterImpl implements DanganFragmentContact.Presenter {
    DanganFragmentContact.View view;


    public DanganFragmentPresenter(DanganFragmentContact.View view) {
        super(view);
        this.view = view;
    }

    /**
     * Chart 0 is the only one driven by a request object; the HeightOrWeightRequest goes unchanged
     * to getHeightOrWeightList.
     */
    @Override
    public void refreshChartView0(HeightOrWeightRequest heightOrWeightRequest) {
        RetrofitFactory.getInstance().getHeightOrWeightList(heightOrWeightRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<HeightOrWeightResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<HeightOrWeightResponse> baseResponse) {
                        // All three conditions must hold. For example, error code "200" with null
                        // data fails the check and calls refreshChartView0Failed with the
                        // response's message.
                        if (baseResponse != null && "200".equals(baseResponse.getErrorCode()) && baseResponse.getData() != null) {
                            view.refreshChartView0Success(baseResponse.getData());
                        } else {
                            view.refreshChartView0Failed(baseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call, such as no connection, arrive here instead of
                        // onNext and get a fixed message.
                        view.refreshChartView0Failed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no arguments; the sight list comes back as a List<RecordSightResponse> and goes to the
     * view whole.
     */
    @Override
    public void refreshChartView1() {
        RetrofitFactory.getInstance().getRecordSightList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<RecordSightResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RecordSightResponse>> listBaseResponse) {
                        // An empty but non-null list passes this check, so the view must handle
                        // zero entries itself.
                        if (listBaseResponse != null && "200".equals(listBaseResponse.getErrorCode()) && listBaseResponse.getData() != null) {
                            view.refreshChartView1Success(listBaseResponse.getData());
                        } else {
                            view.refreshChartView1Failed(listBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.refreshChartView1Failed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refreshChartView2() {
        // Record list for chart 2, same shape as chart 1 but with RecordResponse items.
        RetrofitFactory.getInstance().getRecordList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<RecordResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RecordResponse>> listBaseResponse) {
                        // Same three-part check, so refreshChartView2Success never receives a null
                        // list.
                        if (listBaseResponse != null && "200".equals(listBaseResponse.getErrorCode()) && listBaseResponse.getData() != null) {

                            view.refreshChartView2Success(listBaseResponse.getData());
                        } else {
                            view.refreshChartView2Failed(listBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.refreshChartView2Failed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refreshChartView3() {
        // Axis list for chart 3, with the same check and the same callback pattern, numbered 3.
        RetrofitFactory.getInstance().getRecordAxisList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<RecordAxisResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RecordAxisResponse>> listBaseResponse) {
                        if (listBaseResponse != null && "200".equals(listBaseResponse.getErrorCode()) && listBaseResponse.getData() != null) {
                            view.refreshChartView3Success(listBaseResponse.getData());
                        } else {
                            view.refreshChartView3Failed(listBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.refreshChartView3Failed("网络异常");
                    }

                    // Completion needs no work, since each outcome was already sent to the view.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
