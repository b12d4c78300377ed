/*
 * Declares the main tabs contract with six presenter operations, each matched on the view by a
 * success and a failure callback. The result types differ in shape: getNextCheckTime and
 * getLittleKnowLedge hand the view the bare response object, while the rest pass the whole
 * BaseResponse wrapper. updateUserType and checkApplyStatus take untyped String-to-Object maps,
 * setParticipateIn takes a ParticipateInRequest, and the remaining three take no arguments.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetLittleKnowledge;
import com.lorvania.app.bean.GetNextCheckTimeResponse;
import com.lorvania.app.bean.ShareInfoResponse;
import com.lorvania.app.bean.request.ParticipateInRequest;

import java.util.Map;

public interface MainTabsContact {

    interface view extends IBaseView {

        void getNextCheckTimeFailed(String message);

        void getNextCheckTimeSuccess(GetNextCheckTimeResponse getNextCheckTimeResponse);

        void setParticipateInSuccess(BaseResponse<Integer> data);

        void setParticipateInFailed(String message);

        void getLittleKnowLedgeSuccess(GetLittleKnowledge response);

        void getLittleKnowLedgeFailed(String message);

        void shareInformationFailure(String message);

        void shareInformationSuccess(BaseResponse<ShareInfoResponse> data);

        void updateUserTypeFailure(String message);

        void updateUserTypeSuccess(BaseResponse<Integer> data);

        void checkApplyStatusSuccess(BaseResponse<Integer> data);

        void checkApplyStatusFailure(String message);

    }

    interface presenter extends IBasePresenter {

        void getNextCheckTime();

        void setParticipateIn(ParticipateInRequest request);

        void getLittleKnowLedge();

        void updateUserType(Map<String, Object> map);

        void shareInformation();

        /**
         * checkApplyStatus, with the same map input and BaseResponse<Integer> result, is also
         * declared in UserInfoContact.
         */
        void checkApplyStatus(Map<String, Object> map);

    }
}
