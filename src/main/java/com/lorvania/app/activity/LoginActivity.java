/*
 * Phone-number login screen that works with SMS verification codes. On first launch it shows an
 * agreement dialog that cannot be dismissed, and it keeps showing it until the user agrees; the
 * answer is saved in shared preferences. Tapping the get-code view starts a 60-second countdown
 * whose timer ticks are posted to a Handler, then asks the presenter for a token; getTokenSuccess
 * uses that token to request the code, and either failure callback ends the countdown early.
 * Tapping login sends the phone and code for checking behind a loading dialog, and on success logs
 * into messaging and opens the main tabs screen.
 */
package com.lorvania.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetTokenResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.contacts.LoginContact;
import com.lorvania.app.manager.MessageManager;
import com.lorvania.app.presenter.LoginPresenter;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.widget.AlertDialog_xieyi;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, LoginContact.view {

    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.bindphone_getyanzhengma)
    TextView tv_getYZCode;
    @BindView(R.id.et_yanzhengma)
    EditText et_yanzhengma;

    /**
     * Assigned only in onBindPresenter; every request in onClick and getTokenSuccess goes through
     * it, so that binding must happen before the first click.
     */
    LoginPresenter mPresenter;
    /**
     * Loading dialog for the login request; both checkVerificationCode callbacks dismiss it.
     */
    private QMUITipDialog dialog;

    /**
     * Cleared when a countdown starts and set again when the handler receives 0.
     */
    boolean codeRequestEnabled=true;
    //计数器
    private Timer timer = new Timer();

    /**
     * Seconds left in the countdown; each timer tick sends the current value to the handler and
     * then decrements it, and every get-code click resets it to 60.
     */
    int jishi=60;

    @Inject MessageManager messageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        btn_login.setOnClickListener(this);
        tv_getYZCode.setOnClickListener(this);
        //读取sp中的数据
        SharedPreferences setting = getSharedPreferences("tongyixieyi", MODE_PRIVATE);
        String confirm = setting.getString("confirm", "0"); //默认为 0 ，读取设置好的数据

        // Any stored value other than "1", including the default "0" when nothing was saved, shows
        // the agreement dialog again.
        if (!"1".equals(confirm)) {
            showDialog();
        }
    }

    //点击事件集中处理
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login://登录
                String phone = et_phone.getText().toString().trim();
                String yzCode = et_yanzhengma.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(yzCode)) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }
                HashMap<String, Object> data = new HashMap<>();
                data.put("cellPhone", phone);
                // The device model string is sent as deviceType.
                data.put("deviceType", Build.MODEL);
                data.put("verificationCode", yzCode);

                HashMap<String, Object> body = new HashMap<>();
                body.put("AppEdition", "");//AppEdition	string
                body.put("data", data);//data	Object
                body.put("errorCode", "");//errorCode	string
                body.put("errorMessage", "");//errorMessage	String
                body.put("grant_type","IMEItest");//grant_type	String
                body.put("keyId", 0);//keyId	int
                body.put("locks", "");//locks	String
                body.put("msgKey", "");//msgKey	String
                body.put("sessionID", "");//sessionID	String
                // The login body sends this fixed token, while the code request built in
                // getTokenSuccess sends the token returned by getToken.
                body.put("token", "YOUR_TOKEN_HERE");//token	String
                body.put("tokenTime", 0);//tokenTime	int

                // A new dialog is built for each login tap and kept in the field so the result
                // callbacks can dismiss it.
                dialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在加载")
                        .create();
                dialog.show();

                mPresenter.checkVerificationCode(body);

                break;
            case R.id.bindphone_getyanzhengma:
                String telephone = et_phone.getText().toString().trim();

                if (TextUtils.isEmpty(telephone)) {
                    ToastUtil.showShortToast("请输入手机号");
                    return;
                }

                // Example: the tick at 0 ms sends 60 and leaves 59, the next second sends 59, and
                // about 60 seconds after the click a tick sends 0, which re-enables the view; 61
                // messages in all.
                jishi = 60;

                codeRequestEnabled = false;
                // Disabling the clicked view stops a second countdown from starting while this one
                // runs.
                v.setEnabled(false);

                // The handler and both failure callbacks null the timer when a countdown ends, so
                // the first click uses the field's initial Timer and later clicks take the else
                // branch and create a new one.
                if (timer != null) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            //发送剩余秒数，到0时由handler恢复按钮
                            handler.sendEmptyMessage(jishi--);
                        }
                    }, 0, 1000);
                } else {
                    timer = new Timer();
                    //每1000ms执行jishi--，每点击到一次来的时候，时间都重置为60
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            //发送剩余秒数，到0时由handler恢复按钮
                            handler.sendEmptyMessage(jishi--);
                        }
                    }, 0, 1000);
                }

                // Credentials for the token request; the code itself is requested only once
                // getTokenSuccess receives the token.
                HashMap<String,Object> map = new HashMap<>();
                map.put("AppID","YOUR_APP_ID");
                map.put("AppPassword","YOUR_APP_PASSWORD");
                map.put("grant_type","IMEItest");

                mPresenter.getToken(map);
                break;
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                codeRequestEnabled = true;
                tv_getYZCode.setEnabled(true);
                tv_getYZCode.setText("获取验证码");
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
            } else {
                tv_getYZCode.setEnabled(false);
                tv_getYZCode.setText(msg.what + "秒");
            }
        }
    };

    private void showDialog() {
        // Not cancelable, so the user must choose: agreeing stores confirm as "1" so initView
        // skips the dialog next time, and cancelling closes the login screen.
        new AlertDialog_xieyi(this).builder().setTitle("服务协议和隐私政策").setCancelable(false).setMsg("").setPositiveButton("同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences setting = getSharedPreferences("tongyixieyi", MODE_PRIVATE);

                SharedPreferences.Editor editor = setting.edit();
                editor.putString("confirm", "1");
                editor.apply();
            }
        }).
                setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    @Override
    public LoginContact.presenter onBindPresenter() {
        // Returns the presenter and keeps it in mPresenter for the click handlers.
        return mPresenter = new LoginPresenter(this);
    }

    @Override
    public void getValidateCodeSuccess(BaseResponse<Integer> data) {
        ToastUtil.showShortToast("验证码发送成功");
    }

    @Override
    public void getValidateCodeFailure(String msg) {
        //当发送错误的时候取消掉计时器
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // Sending 0 makes the handler restore the get-code text and enable the view; the timer is
        // already null here, so the handler's own timer cleanup is skipped.
        handler.sendEmptyMessage(0);
        ToastUtil.showShortToast(msg);

    }

    @Override
    public void checkVerificationCodeSuccess(BaseResponse<UserInfoResponse> data) {
        dialog.dismiss();
        //登录im
        messageManager.login(""+data.getData().getLoginInfo().getCustID(), new MessageManager.Callback() {
            // Both callbacks are empty, so the navigation below neither waits for nor reports the
            // messaging login's result.
            @Override
            public void onSuccess() {}
            @Override
            public void onError(int code, String msg) {}
        });
        //无论是否完善资料，都进入主页
        if (TextUtils.isEmpty(data.getData().getNickname())){
                Intent intent = new Intent(LoginActivity.this, MainTabsFragmentActivity.class);
                // The response data goes to the main tabs screen under the "data" extra, and
                // finishing takes the login screen off the back stack.
                intent.putExtra("data",data.getData());
                startActivity(intent);
                this.finish();
        }else {
                Intent intent = new Intent(LoginActivity.this, MainTabsFragmentActivity.class);
                intent.putExtra("data",data.getData());
                startActivity(intent);
                this.finish();
        }
    }

    @Override
    public void checkVerificationCodeFailure(String msg) {
        dialog.dismiss();
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void getTokenSuccess(BaseResponse<GetTokenResponse> data) {
        // The code request needs the token from this response; the phone is read again here
        // because this runs later than the get-code tap.
        String token = data.getData().getAccess_token();
        Log.e("GetTokenResponse:::::", "token received");
        String phone = et_phone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            // Ends the countdown as a failed token request does, so the button works again.
            getTokenFailure("请输入手机号");
            return;
        }

        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("cellPhone", phone);
        requestData.put("deviceType", Build.MODEL);
        requestData.put("verificationCode", "");

        HashMap<String, Object> body = new HashMap<>();
        body.put("AppEdition", "");//AppEdition	string
        body.put("data", requestData);//data	Object
        body.put("errorCode", "");//errorCode	string
        body.put("errorMessage", "");//errorMessage	String
        body.put("grant_type","IMEItest");//grant_type	String
        body.put("keyId", 0);//keyId	int
        body.put("locks", "");//locks	String
        body.put("msgKey", "");//msgKey	String
        body.put("sessionID", "");//sessionID	String
        body.put("token", token);//token	String
        body.put("tokenTime", 0);//tokenTime	int

        mPresenter.getValidateCode(body);
    }

    @Override
    protected void onDestroy() {
        // Ends the timer's thread with the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getTokenFailure(String msg) {
        //获取token失败时取消掉计时器
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // Sends 0 so the handler re-enables the get-code view right away instead of waiting for
        // the countdown to reach zero.
        handler.sendEmptyMessage(0);
        ToastUtil.showShortToast(msg);
    }
}
