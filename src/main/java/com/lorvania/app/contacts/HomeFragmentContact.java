/*
 * Declares the home screen contract with four independent operations: next check time, weekly SPH,
 * curve and trend, and caution. Each is a presenter call paired with Failed and Success view
 * callbacks. Only the SPH and curve calls take a request object; the other two take none.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.CautionResponse;
import com.lorvania.app.bean.CurveAndTrendResponse;
import com.lorvania.app.bean.GetNextCheckTimeResponse;
import com.lorvania.app.bean.SPHOfWeekResponse;
import com.lorvania.app.bean.request.CurveAndTrendRequest;
import com.lorvania.app.bean.request.SPHOfWeekRequest;

public interface HomeFragmentContact {
    interface View extends IBaseView {

        void getNextCheckTimeFailed(String error);

        void getNextCheckTimeSuccess(GetNextCheckTimeResponse getNextCheckTimeResponse);

        void refreshSPHOfWeekFailed(String error);

        void refreshSPHOfWeekSuccess(SPHOfWeekResponse sphOfWeekResponse);

        void refreshCurveAndTrendFailed(String error);

        void refreshCurveAndTrendSuccess(CurveAndTrendResponse curveAndTrendResponse);

        void getCautionFailed(String error);

        void getCautionSuccess(CautionResponse cautionResponse);

    }

    interface Presenter extends IBasePresenter {

        /**
         * The same argument-free getNextCheckTime, with a GetNextCheckTimeResponse result, is also
         * declared in MainTabsContact.
         */
        void getNextCheckTime();

        void refreshSPHOfWeek(SPHOfWeekRequest sphOfWeekRequest);

        void refreshCurveAndTrend(CurveAndTrendRequest curveAndTrendRequest);

        void getCaution();
    }
}
