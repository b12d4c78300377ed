/*
 * Declares the view/presenter contract for adding record items. The presenter starts user-record
 * inserts and weight and height uploads. For each operation the view has a success callback that
 * receives an Integer-valued BaseResponse and a failure callback that receives a message.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.request.InsertRecordOfUserRequest;
import com.lorvania.app.bean.request.UploadHeightRequest;
import com.lorvania.app.bean.request.UploadWeightRequest;

public interface DanganAddItemContact {
    interface view extends IBaseView {


        void insertRecordOfUserFailure(String message);

        void insertRecordOfUserSuccess(BaseResponse<Integer> data);

        void uploadWeightSuccess(BaseResponse<Integer> data);

        void uploadHeightFailure(String message);

        void uploadHeightSuccess(BaseResponse<Integer> data);

        void uploadWeightFailure(String message);


    }

    interface presenter extends IBasePresenter {

        /**
         * Three insert variants take the same request type, yet the view declares only one
         * insertRecordOfUser success/failure pair.
         */
        void insertRecordOfUser(InsertRecordOfUserRequest insertRecordOfUserRequest);

        void insertRecordOfUserAxis(InsertRecordOfUserRequest insertRecordOfUserRequest);

        void insertRecordOfUserSight(InsertRecordOfUserRequest insertRecordOfUserRequest);

        void uploadWeight(UploadWeightRequest uploadWeightRequest);

        void uploadHeight(UploadHeightRequest uploadHeightRequest);

    }
}
