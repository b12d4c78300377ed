/*
 * Has the same shape as the D4 and D6 contracts but names the operation radioClick: an
 * EarlyWarningRequest goes in, and the view gets a UserInfoResponse or an error string.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;

public interface JianceD5Contact {
    interface View extends IBaseView {

        void radioClickFailed(String error);

        void radioClickSuccess(UserInfoResponse userInfoResponse);
    }

    interface Presenter extends IBasePresenter {

        void radioClick(EarlyWarningRequest request);
    }
}
