/*
 * Declares custEvaluate, which takes a String-to-Object map; its success callback passes a
 * BaseResponse<Integer>, while its failure callback carries no message at all.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.BaseResponse;

import java.util.Map;

public interface UserSuggestContact {

    interface View extends IBaseView {


        void custEvaluateFailure();

        void custEvaluateSuccess(BaseResponse<Integer> data);
    }


    interface Presenter extends IBasePresenter {

        void custEvaluate(Map<String, Object> map);

    }
}
