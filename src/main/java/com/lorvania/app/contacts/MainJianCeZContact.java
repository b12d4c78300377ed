/*
 * Declares weekly SPH refreshing with the same method names and types as HomeFragmentContact, but
 * as a separate view/presenter pair whose interface names are lowercase.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.SPHOfWeekResponse;
import com.lorvania.app.bean.request.SPHOfWeekRequest;

public interface MainJianCeZContact {
    interface view extends IBaseView {

        void refreshSPHOfWeekFailed(String error);

        void refreshSPHOfWeekSuccess(SPHOfWeekResponse sphOfWeekResponse);



    }

    interface presenter extends IBasePresenter {

        void refreshSPHOfWeek(SPHOfWeekRequest sphOfWeekRequest);
    }
}
