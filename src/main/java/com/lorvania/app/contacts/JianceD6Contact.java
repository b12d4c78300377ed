/*
 * Declares nextClick with the same EarlyWarningRequest input and the same UserInfoResponse or
 * error-string callbacks as JianceD4Contact and YujingD4Contact, but as a separate type.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;

public interface JianceD6Contact {
    interface View extends IBaseView {

        void nextClickFailed(String error);

        void nextClickSuccess(UserInfoResponse userInfoResponse);
    }

    interface Presenter extends IBasePresenter {

        void nextClick(EarlyWarningRequest earlyWarningRequest);
    }
}
