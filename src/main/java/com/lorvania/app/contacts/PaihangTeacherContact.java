/*
 * Declares a contract that matches the getRankingList part of RankingListContact: a RankingRequest
 * goes in, and the view gets a RankingItemResponse or an error string.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.RankingItemResponse;
import com.lorvania.app.bean.request.RankingRequest;

public interface PaihangTeacherContact {
    interface View extends IBaseView {
        void getRankingListFailed(String error);

        void getRankingListSuccess(RankingItemResponse rankingItemResponse);
    }

    interface Presenter extends IBasePresenter {

        void getRankingList(RankingRequest request);
    }
}
