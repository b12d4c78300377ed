/*
 * Changes the user's nickname: the UpdateNickNameRequest goes to updateNickName on an io thread,
 * and the reply is handled on the main thread. On error code "200", the returned user is stored
 * with UserManager.saveUser and then passed to updateNickNameSuccess. Other codes give
 * updateNickNameFailed the server's message, and call errors give it a fixed message.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.UpdateNickNameRequest;
import com.lorvania.app.contacts.EditUserNameContact;
import com.lorvania.app.manager.UserManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditUserNamePresenter extends BasePresenterImpl implements EditUserNameContact.Presenter {

    EditUserNameContact.View view;

    public EditUserNamePresenter(EditUserNameContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void updateNickName(UpdateNickNameRequest updateNickNameRequest) {
        RetrofitFactory.getInstance().updateNickName(updateNickNameRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {
                        UserInfoResponse userInfo = userInfoResponseBaseResponse.getData();
                        if (userInfoResponseBaseResponse != null && "200".equals(userInfoResponseBaseResponse.getErrorCode())) {
                            // Stored before the view callback, so UserManager holds the returned
                            // user by the time updateNickNameSuccess runs.
                            UserManager.saveUser(userInfo);
                            view.updateNickNameSuccess(userInfo);
                        } else {
                            view.updateNickNameFailed(userInfoResponseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call itself use a fixed text, because no server message
                        // exists to show.
                        view.updateNickNameFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
