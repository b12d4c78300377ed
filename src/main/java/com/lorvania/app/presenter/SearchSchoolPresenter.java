/*
 * Runs the school search and the school constant lookup for the search view. Each method sends its
 * request through RetrofitFactory, runs it on the RxJava IO scheduler and observes the answer on
 * the Android main thread. Both treat a response whose error code field is the string "200" as
 * success and pass the whole BaseResponse to the view. On other codes, searchSchool forwards the
 * server's message while getCnstOfSchool does not. An emitted error sends a fixed text in both
 * cases. The methods share only the view reference.
 */
package com.lorvania.app.presenter;

import android.util.Log;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.CnstOfSchoolResponse;
import com.lorvania.app.bean.SchoolResponse;
import com.lorvania.app.bean.request.SearchSchoolRequest;
import com.lorvania.app.contacts.SearchSchoolContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for school search; error answers and call errors reach the view's failure callbacks.
 */
public class SearchSchoolPresenter extends BasePresenterImpl implements SearchSchoolContact.presenter {
    /**
     * Assigned once in the constructor and read by both Observers when results arrive on the main
     * thread.
     */
    SearchSchoolContact.view view;

    /**
     * The view goes to the base class and is also kept here with its contract type for the
     * callbacks.
     */
    public SearchSchoolPresenter(SearchSchoolContact.view view) {
        super(view);
        this.view = view;
    }

    /**
     * The SearchSchoolRequest is sent unchanged, and each call starts its own subscription.
     */
    @Override
    public void searchSchool(SearchSchoolRequest request) {
        RetrofitFactory.getInstance()
                .searchSchool(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<SchoolResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<SchoolResponse> schoolResponseBaseResponse) {

                        // Only "200" counts as success; an error answer may carry no data, so its
                        // message goes to the view instead.
                        if (schoolResponseBaseResponse != null && "200".equals(schoolResponseBaseResponse.errorCode)) {
                            // Logs the payload at error level on every success before the view
                            // sees it.
                            Log.e("data", schoolResponseBaseResponse.getData().toString());
                            // The view receives the full wrapper, so it reads the SchoolResponse
                            // data itself.
                            view.searchSchoolSuccess(schoolResponseBaseResponse);
                        } else {
                            // A non-"200" code, for example "500", reports the server's error
                            // message through this callback.
                            view.searchSchoolFailure(schoolResponseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handles errors the Observable emits rather than server answers, with a
                        // fixed message in place of a server one.
                        view.searchSchoolFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no input. On a "200" answer the whole BaseResponse holding the CnstOfSchoolResponse
     * goes to the view.
     */
    @Override
    public void getCnstOfSchool() {
        RetrofitFactory.getInstance()
                .getCnstOfSchool()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CnstOfSchoolResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CnstOfSchoolResponse> baseResponse) {

                        // The public errorCode field is compared directly, and a null code falls
                        // to the else branch.
                        if (baseResponse != null && "200".equals(baseResponse.errorCode)) {
                            view.getCnstOfSchoolSuccess(baseResponse);
                        } else {
                            // The server's error message is not forwarded here, so the view gets
                            // no reason for a rejected answer.
                            view.getCnstOfSchoolFailure("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only emitted errors reach this fixed text. The view can tell it apart
                        // from a rejected answer by the message passed.
                        view.getCnstOfSchoolFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
