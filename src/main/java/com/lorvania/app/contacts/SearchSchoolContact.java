/*
 * Declares two operations: getCnstOfSchool with no arguments and searchSchool with a
 * SearchSchoolRequest. Each reports to the view through a failure callback with a message or a
 * success callback with the whole BaseResponse. The success payloads are CnstOfSchoolResponse and
 * SchoolResponse respectively.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.CnstOfSchoolResponse;
import com.lorvania.app.bean.SchoolResponse;
import com.lorvania.app.bean.request.SearchSchoolRequest;

public interface SearchSchoolContact {

    interface view extends IBaseView {

        void getCnstOfSchoolFailure(String message);

        void getCnstOfSchoolSuccess(BaseResponse<CnstOfSchoolResponse> data);

        void searchSchoolSuccess(BaseResponse<SchoolResponse> data);

        void searchSchoolFailure(String message);
    }

    interface presenter extends IBasePresenter {

        void getCnstOfSchool();

        void searchSchool(SearchSchoolRequest searchSchoolRequest);
    }
}
