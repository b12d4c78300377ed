/*
 * Declares the contract for loading one dynamic item's detail: the presenter takes a
 * GetDynamicDetailRequest, and the view receives either the GetDynamicDetailResponse or an error
 * string.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.GetDynamicDetailResponse;
import com.lorvania.app.bean.request.GetDynamicDetailRequest;

public interface DongtaiContentContact {
    interface View extends IBaseView {

        void getDynamicDetailFailed(String error);

        void getDynamicDetailSuccess(GetDynamicDetailResponse getDynamicDetailResponse);
    }


    interface Presenter extends IBasePresenter {

        void getDynamicDetail(GetDynamicDetailRequest request);
    }
}
