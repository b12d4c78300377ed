/*
 * Declares a contract in which the presenter's argument-free refreshDynamic leads to the view
 * receiving either a list of DynamicResponse or an error string.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.DynamicResponse;

import java.util.List;

public interface DongtaiFragmentContact {

    interface View extends IBaseView {

        void refreshDynamicFailed(String error);

        void refreshDynamicSuccess(List<DynamicResponse> dynamicResponseList);
    }

    interface Presenter extends IBasePresenter {

        void refreshDynamic();
    }
}
