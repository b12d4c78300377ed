/*
 * Declares a grade lookup from a String-to-String map, shaped the same as in EditUserInfoContact,
 * and a teacher registration from an ApplyTeacherRequest. The registration's success callback
 * carries no data, while each failure carries an error string.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.GetGradeInfoResponse;
import com.lorvania.app.bean.request.ApplyTeacherRequest;

import java.util.Map;

/**
 * 注册V医该考师
 */
public interface RegisterTeacherContact {
    interface View extends IBaseView {

        void getGradeInforFailed(String error);

        void getGradeInforSuccess(GetGradeInfoResponse getGradeInfoResponse);

        void registerTeacherSuccess();

        void registerTeacherFailed(String error);
    }

    interface Presenter extends IBasePresenter {

        void getGradeInfor(Map<String, String > map);

        void registerTeacher(ApplyTeacherRequest applyTeacherRequest);

    }
}
