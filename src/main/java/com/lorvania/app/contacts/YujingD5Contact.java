/*
 * Contract for one screen: the presenter's radioClick takes an EarlyWarningRequest, and the view
 * receives either a UserInfoResponse on success or an error message on failure.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;

public interface YujingD5Contact {

    interface View extends IBaseView {
        void radioClickSuccess(UserInfoResponse resp);
        void radioClickFailed(String message);
    }

    interface Presenter extends IBasePresenter {
        void radioClick(EarlyWarningRequest requestBean);
    }

}
