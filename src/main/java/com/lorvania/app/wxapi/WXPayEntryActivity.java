/*
 * Receives the result of a WeChat SDK payment and records it on the saved user. onCreate and
 * onNewIntent hand the launching intent to the SDK, which calls back onResp. onResp stores the
 * outcome in isPayType, writes isPay and shows a message. Leaving through the top bar's back
 * button or the system back key writes isPay again from isPayType before finishing.
 */
package com.lorvania.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.manager.UserManager;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.pay_result)
    TextView pay_result;

    @BindView(R.id.pay_back)
    Button pay_back;

    /**
     * True only after a successful pay response; it is read when the screen is left.
     */
    boolean isPayType = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payresult);
        ButterKnife.bind(this);
        initTopBar();
        // The bottom button reuses the back-key path, so it saves the same pay flag.
        pay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Lets the SDK parse the intent and call onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.left_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors onBackPressed but without super.onBackPressed; isPay becomes 1 or 0 from
                // the last response.
                UserInfoResponse userInfo = UserManager.readUser();
                if (isPayType) { //判断是否支付
                    userInfo.setIsPay(1);
                } else {
                    userInfo.setIsPay(0);
                }
                UserManager.saveUser(userInfo);
                finish();
            }
        });
        mTopBar.setTitle("支付结果");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UserInfoResponse userInfo = UserManager.readUser();
        if (isPayType) { //判断是否支付
            userInfo.setIsPay(1);
        } else {
            userInfo.setIsPay(0);
        }
        UserManager.saveUser(userInfo);
        finish();
    }

    /**
     * Requests from the SDK are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        UserInfoResponse userInfo = UserManager.readUser();
        // Only pay-command responses are handled; any other response leaves the flag and the text
        // unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is success, -1 is an error and -2 is a cancel; any other code changes
            // nothing here.
            if (resp.errCode == 0) {
                isPayType = true;
                userInfo.setIsPay(1);  //缓存捕获是否支付
                UserManager.saveUser(userInfo);
                pay_result.setText("恭喜您，支付成功");
            } else if (resp.errCode == -1) {
                isPayType = false;
                userInfo.setIsPay(0);//缓存捕获是否支付
                UserManager.saveUser(userInfo);
                pay_result.setText("支付异常，稍后再试");
            } else if (resp.errCode == -2) {
                isPayType = false;
                userInfo.setIsPay(0);//缓存捕获是否支付
                UserManager.saveUser(userInfo);
                pay_result.setText("支付已取消");
            }
        }
    }
}
