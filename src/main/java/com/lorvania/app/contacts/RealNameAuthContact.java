/*
 * Declares a contract in which submit sends a RealNameCheckRequest; the view's success callback
 * carries no data, while the failure callback carries a message.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.request.RealNameCheckRequest;

public interface RealNameAuthContact {
    interface View extends IBaseView {
        void getRealNameAuthSuccess();

        void getRealNameAuthFailure(String message);
    }

    interface Presenter extends IBasePresenter{
        void submit(RealNameCheckRequest realNameCheckRequest);
    }
}
