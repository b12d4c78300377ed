/*
 * Declares a contract in which the argument-free getCurveDetail gives the view either a
 * BaseResponse wrapping a list of GetCurveDetailResponse or a failure message.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetCurveDetailResponse;

import java.util.List;

public interface MainJianCeQContact {

    interface view extends IBaseView {

        void getCurveDetailFailure(String message);

        void getCurveDetailSuccess(BaseResponse<List<GetCurveDetailResponse>> data);

    }

    interface presenter extends IBasePresenter {

        void getCurveDetail();
    }
}
