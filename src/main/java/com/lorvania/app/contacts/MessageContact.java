/*
 * Declares a contract in which the argument-free getSystemNews gives the view either a
 * BaseResponse wrapping a list of GetSystemNewsResponse or a failure message.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetSystemNewsResponse;

import java.util.List;

public interface MessageContact {

    interface view extends IBaseView {

        void getSystemNewsFailure(String message);

        void getSystemNewsSuccess(BaseResponse<List<GetSystemNewsResponse>> data);

    }

    interface presenter extends IBasePresenter {

        void getSystemNews();
    }
}
