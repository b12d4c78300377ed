/*
 * Declares the contract for changing the nickname: the presenter takes an UpdateNickNameRequest,
 * and the view gets a UserInfoResponse on success or an error string on failure.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.UpdateNickNameRequest;

public interface EditUserNameContact {
    interface View extends IBaseView {

        void updateNickNameFailed(String error);

        void updateNickNameSuccess(UserInfoResponse userInfoResponse);
    }

    interface Presenter extends IBasePresenter {

        void updateNickName(UpdateNickNameRequest updateNickNameRequest);
    }
}
