/*
 * Declares a contract in which the presenter's nextClick sends an EarlyWarningRequest, and the
 * view receives a UserInfoResponse on success or an error string on failure.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;

public interface JianceD4Contact {
    interface View extends IBaseView {

        void nextClickFailed(String error);

        void nextClickSuccess(UserInfoResponse userInfoResponse);
    }

    interface Presenter extends IBasePresenter {
        void nextClick(EarlyWarningRequest earlyWarningRequest);
    }
}
