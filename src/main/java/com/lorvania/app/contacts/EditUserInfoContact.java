/*
 * Declares two operations. One is a grade lookup driven by a String-to-String parameter map. The
 * other is a profile update from an UpdateCustomInforRequest, whose success hands the view a
 * UserInfoResponse. Each operation also has a Failed callback that carries an error string.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.GetGradeInfoResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.UpdateCustomInforRequest;

import java.util.Map;

public interface EditUserInfoContact {
    interface View extends IBaseView {


        void getGradeInforFailed(String error);

        void getGradeInforSuccess(GetGradeInfoResponse getGradeInfoResponse);

        void updateCustomInforFailed(String error);

        void updateCustomInforSuccess(UserInfoResponse userInfoResponse);
    }

    interface Presenter extends IBasePresenter {

        void getGradeInfor(Map<String, String > map);

        void updateCustomInfo(UpdateCustomInforRequest updateCustomInforRequest);
    }
}
