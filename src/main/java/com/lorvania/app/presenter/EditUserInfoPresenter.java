/*
 * Saves edits to the user's profile and looks up grade information. updateCustomInfo sends the
 * edit request and, on error code "200", stores the returned user through UserManager.saveUser
 * before telling the view. getGradeInfor passes a string map straight to its endpoint and hands
 * the returned data to the view. Both calls run on an io thread and report on the main thread.
 * Other codes pass the server's message to the failed callback, and call errors pass a fixed
 * message.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetGradeInfoResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.UpdateCustomInforRequest;
import com.lorvania.app.contacts.EditUserInfoContact;
import com.lorvania.app.manager.UserManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class EditUserInfoPresenter extends BasePresenterImpl implements EditUserInfoContact.Presenter {

    EditUserInfoContact.View view;

    public EditUserInfoPresenter(EditUserInfoContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void updateCustomInfo(UpdateCustomInforRequest updateCustomInforRequest) {
        RetrofitFactory.getInstance().updateCustomInfor(updateCustomInforRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {
                        // On success this is the single user object that is both saved and passed
                        // to the view.
                        UserInfoResponse response = userInfoResponseBaseResponse.getData();
                        if (userInfoResponseBaseResponse != null && "200".equals(userInfoResponseBaseResponse.getErrorCode())) {
                            // Saving comes first, so UserManager already holds the returned user
                            // by the time updateCustomInforSuccess runs; swapping the two lines
                            // would reverse that.
                            UserManager.saveUser(response);
                            view.updateCustomInforSuccess(response);
                        } else {
                            view.updateCustomInforFailed(userInfoResponseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.updateCustomInforFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getGradeInfor(Map<String, String> map) {
        RetrofitFactory.getInstance().getGradeInfor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GetGradeInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<GetGradeInfoResponse> getGradeInfoResponseBaseResponse) {
                        GetGradeInfoResponse response = getGradeInfoResponseBaseResponse.getData();
                        // Success here depends on the code alone. Unlike the chart and feed
                        // presenters, this check does not test the data for null, and the data
                        // goes to the view as read.
                        if (getGradeInfoResponseBaseResponse != null && "200".equals(getGradeInfoResponseBaseResponse.getErrorCode())) {
                            view.getGradeInforSuccess(response);
                        } else {
                            view.getGradeInforFailed(getGradeInfoResponseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getGradeInforFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
