/*
 * Lets the user pay through WeChat. A tap on the pay button sends the logged-in user's custID to
 * the presenter. A successful answer is copied field by field into a WeChat SDK PayReq and passed
 * to the WeChat app. The activity finishes once WeChat takes the request; otherwise it stays open
 * with a toast. The button stays disabled from the tap until one of the two presenter callbacks
 * runs.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.base.BaseActivity;
import com.lorvania.app.bean.WeChatForAppResponse;
import com.lorvania.app.contacts.WeChatActivityContact;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.presenter.WeChatActivityPresenter;
import com.lorvania.app.utils.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信支付界面: opened by the doctor-tips tab while the user has not paid. The pay button asks the
 * server for the order's pay parameters and hands them to WeChat; the result comes back through
 * WXPayEntryActivity. When WeChat cannot be called the user is told and nothing changes.
 */
public class WeChatPayActivity extends BaseActivity<WeChatActivityContact.Presenter> implements View.OnClickListener, WeChatActivityContact.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_pay)
    Button btn_pay;

    /**
     * Set only in onBindPresenter, so onClick depends on that call having run first.
     */
    WeChatActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechatpay);
        ButterKnife.bind(this);
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mTopBar.setTitle("开通服务");
        btn_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay) {
            // Stays disabled until a success or failure callback runs, so repeated taps cannot
            // start a second pay request.
            btn_pay.setEnabled(false);
            HashMap<String, Object> params = new HashMap<>();
            // readUser() and its login info must both be non-null here, or this line throws.
            params.put("custID", UserManager.readUser().getLoginInfo().getCustID());
            presenter.getWeChatPayParams(params);
        }
    }

    @Override
    public WeChatActivityContact.Presenter onBindPresenter() {
        presenter = new WeChatActivityPresenter(this);
        return presenter;
    }

    @Override
    public void getWeChatPayParamsFailed(String e) {
        btn_pay.setEnabled(true);
        ToastUtil.showShortToast(e);
    }

    @Override
    public void getWeChatPayParamsSuccess(WeChatForAppResponse data) {
        btn_pay.setEnabled(true);
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();

        // The app id comes from the server answer rather than a constant, and it is registered
        // before sendReq so the request goes out under that id.
        IWXAPI api = WXAPIFactory.createWXAPI(this, data.getAppid());
        api.registerApp(data.getAppid());
        // sendReq returns false when the request could not be handed to WeChat; the button is
        // already enabled again, so the user can retry.
        if (api.sendReq(req)) {
            finish();
        } else {
            ToastUtil.showShortToast("无法打开微信支付，请确认已安装微信");
        }
    }
}
