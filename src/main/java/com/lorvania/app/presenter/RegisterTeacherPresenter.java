/*
 * Handles the teacher registration screen: submitting an application and loading grade
 * information. Both requests come from RetrofitFactory, run on the RxJava IO scheduler and are
 * observed on the Android main thread. A response whose error code is the string "200" counts as
 * success. Registration success carries no data, while grade success passes the
 * GetGradeInfoResponse payload. Other codes forward the server's message, and emitted errors
 * forward a fixed text. The two methods are independent and share only the view reference.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetGradeInfoResponse;
import com.lorvania.app.bean.request.ApplyTeacherRequest;
import com.lorvania.app.contacts.RegisterTeacherContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RegisterTeacherPresenter extends BasePresenterImpl implements RegisterTeacherContact.Presenter {
    /**
     * Set once in the constructor and used by both Observers.
     */
    RegisterTeacherContact.View view;

    public RegisterTeacherPresenter(RegisterTeacherContact.View view) {
        super(view);
        this.view = view;
    }

    /**
     * Sends the ApplyTeacherRequest to the apply-teacher endpoint. Only whether the code is "200"
     * matters, and the Integer data is not used.
     */
    @Override
    public void registerTeacher(ApplyTeacherRequest applyTeacherRequest) {
        RetrofitFactory.getInstance()
                .applyTeacher(applyTeacherRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {
                        // Reads the public errorCode field directly instead of calling
                        // getErrorCode(). "200".equals keeps a null code on the failure branch.
                        if (baseResponse != null && "200".equals(baseResponse.errorCode)) {
                            view.registerTeacherSuccess();
                        } else {
                            view.registerTeacherFailed(baseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers emitted errors such as a failed connection, so the view gets this
                        // fixed text rather than a server message.
                        view.registerTeacherFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the String-to-String map as the query for grade information. Success gives the view
     * only the payload, not the wrapper.
     */
    @Override
    public void getGradeInfor(Map<String, String> map) {
        RetrofitFactory.getInstance()
                .getGradeInfor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GetGradeInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<GetGradeInfoResponse> responseBaseResponse) {

                        // The payload is read before the code check and is used only on the
                        // success branch. A "200" answer without data passes null to the view.
                        GetGradeInfoResponse data = responseBaseResponse.getData();

                        if (responseBaseResponse != null && "200".equals(responseBaseResponse.getErrorCode())) {
                            view.getGradeInforSuccess(data);
                        } else {
                            view.getGradeInforFailed(responseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only through an emitted error, and reports this fixed text.
                        view.getGradeInforFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
