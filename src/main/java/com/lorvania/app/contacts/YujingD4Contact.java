/*
 * Declares the same nextClick shape as JianceD4Contact: an EarlyWarningRequest goes in, and a
 * UserInfoResponse or an error string comes back to the view.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;

public interface YujingD4Contact {
    interface View extends IBaseView {

        void nextClickFailed(String error);

        void nextClickSuccess(UserInfoResponse userInfoResponse);
    }

    interface Presenter extends IBasePresenter {

        void nextClick(EarlyWarningRequest earlyWarningRequest);
    }
}
