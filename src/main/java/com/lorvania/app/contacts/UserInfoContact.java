/*
 * Declares two account operations: the argument-free cancellationAccount and checkApplyStatus with
 * a String-to-Object map. Each is answered on the view by a BaseResponse<Integer> on success or a
 * message on failure.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.BaseResponse;

import java.util.Map;

public interface UserInfoContact {

    interface view extends IBaseView {

        void cancellationAccountFailure(String message);

        void cancellationAccountSuccess(BaseResponse<Integer> data);

        void checkApplyStatusSuccess(BaseResponse<Integer> data);

        void checkApplyStatusFailure(String message);

    }

    interface presenter extends IBasePresenter {

        void cancellationAccount();

        void checkApplyStatus(Map<String, Object> map);
    }
}
