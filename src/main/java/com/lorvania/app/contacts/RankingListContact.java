/*
 * Declares ranking list loading plus a check-status update; each presenter call has Failed and
 * Success view callbacks, and each Failed callback carries an error string.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.RankingItemResponse;
import com.lorvania.app.bean.request.RankingRequest;
import com.lorvania.app.bean.request.UpdateCheckStatusRequest;

public interface RankingListContact {
    interface View extends IBaseView {
        void getRankingListFailed(String error);

        void getRankingListSuccess(RankingItemResponse rankingItemResponse);

        void updateCheckStatusFailed(String error);

        /**
         * Unlike the other success callback here, this one receives a bare Integer rather than a
         * response object.
         */
        void updateCheckStatusSuccess(Integer flag);

    }

    interface Presenter extends IBasePresenter {

        void getRankingList(RankingRequest rankingRequest);

        void updateCheckStatus(UpdateCheckStatusRequest updateCheckStatusRequest);

    }
}
