/*
 * Declares a contract in which getWeChatPayParams sends a String-to-Object parameter map, and the
 * view receives either a WeChatForAppResponse or an error string.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.WeChatForAppResponse;

import java.util.Map;

/**
 * 微信支付界面
 */
public interface WeChatActivityContact {
    interface View extends IBaseView {
        void getWeChatPayParamsFailed(String error);

        void getWeChatPayParamsSuccess(WeChatForAppResponse weChatForAppResponse);
    }

    interface Presenter extends IBasePresenter {

        void  getWeChatPayParams(Map<String, Object> params);
    }
}
