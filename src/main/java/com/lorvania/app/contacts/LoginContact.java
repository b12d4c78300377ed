/*
 * Declares the login contract with three presenter operations: requesting a validation code,
 * checking that code and fetching a token. Each takes an untyped String-to-Object parameter map.
 * On the view, each has a failure callback with a message and a success callback that receives the
 * whole BaseResponse wrapper. The payloads are Integer, UserInfoResponse and GetTokenResponse
 * respectively.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetTokenResponse;
import com.lorvania.app.bean.UserInfoResponse;

import java.util.Map;

public interface LoginContact {

    interface view extends IBaseView {

        void getValidateCodeFailure(String message);

        void getValidateCodeSuccess(BaseResponse<Integer> data);

        void checkVerificationCodeSuccess(BaseResponse<UserInfoResponse> data);

        void checkVerificationCodeFailure(String message);

        void getTokenFailure(String message);

        void getTokenSuccess(BaseResponse<GetTokenResponse> data);


    }


    interface presenter extends IBasePresenter {

        void getValidateCode(Map<String,Object> map);

        void checkVerificationCode(Map<String,Object> map);

        void getToken(Map<String,Object> map);


    }
}
