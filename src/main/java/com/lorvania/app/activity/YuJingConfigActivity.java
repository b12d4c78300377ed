/*
 * Runs a settings screen whose switch mirrors the isVoice flag of the user record kept by
 * UserManager, plus eight rows that each open a numbered detail screen and a reset action.
 * onResume copies the stored flag into the switch, and the switch listener writes the new value to
 * the stored user before sending it to the server with setEarlyWarning. onResetClick clears
 * several stored flags, unchecks the switch and sends a request with fixed values. On success it
 * replaces the stored user with the server's copy. Both requests run on the io scheduler and
 * deliver results on the main thread.
 */
package com.lorvania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.utils.ToastUtil;
import com.lorvania.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class YuJingConfigActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.activity_yujing_config_switch)
    Switch aSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujing_config);
        // Must follow setContentView, because the bindings look the views up in the window's decor
        // view; topBar and aSwitch stay null until this runs.
        ButterKnife.bind(this);
        topBar.setTitle("预警设置");
        topBar.addLeftImageButton(R.mipmap.back_arrow, R.id.naviback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Android calls this listener for taps and for any setChecked call that changes the state,
        // so the setChecked calls in onResume and onResetClick can also reach the server.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Assumes a stored user with login info, since the results of readUser and
                // getLoginInfo are used without a null check. The flag is saved locally before the
                // request, so it stays changed even if the request fails.
                UserInfoResponse userInfoResponse = UserManager.readUser();
                userInfoResponse.setIsVoice(isChecked?1:0);
                UserManager.saveUser(userInfoResponse);
                // Only the voice flag carries a value. The two string fields are null and the
                // third argument is -1, while onResetClick sends explicit values for them. A
                // failed request is shown as a toast.
                RetrofitFactory.getInstance().setEarlyWarning(
                        new EarlyWarningRequest(
                                userInfoResponse.getLoginInfo().getCustID()
                                ,null
                                ,-1
                                ,isChecked?1:0
                                ,null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {
                                // A code other than "200" only shows the server's message; unlike
                                // onResetClick, the returned user is never stored here.
                                if (!"200".equals(userInfoResponseBaseResponse.getErrorCode())) {
                                    ToastUtil.showShortToast(userInfoResponseBaseResponse.getErrorMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showShortToast("网络异常");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoResponse userInfoResponse = UserManager.readUser();
        int isVoice = userInfoResponse.getIsVoice();
        boolean checked;
        // Only 1 counts as on; 0 or any other stored value, such as 2, leaves the switch off.
        if(isVoice == 1)
            checked = true;
        else
            checked = false;
        // If this changes the switch state, the listener fires and resends the stored value to the
        // server.
        aSwitch.setChecked(checked);
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    /**
     * Each onItemClickN takes a View, the signature Android needs for a click handler named in a
     * layout, and opens the detail screen with the same number.
     */
    public void onItemClick1(View view){
        startActivity(new Intent(this,YuJingJ1Activity.class));
    }
    public void onItemClick2(View view){
        startActivity(new Intent(this,YuJingJ2Activity.class));
    }
    public void onItemClick3(View view){
        startActivity(new Intent(this,YuJingJ3Activity.class));
    }
    public void onItemClick4(View view){
        startActivity(new Intent(this,YuJingJ4Activity.class));
    }
    public void onItemClick5(View view){
        startActivity(new Intent(this,YuJingJ5Activity.class));
    }
    public void onItemClick6(View view){
        startActivity(new Intent(this,YuJingJ6Activity.class));
    }
    public void onItemClick7(View view){
        startActivity(new Intent(this,YuJingJ7Activity.class));
    }
    public void onItemClick8(View view){
        startActivity(new Intent(this,YuJingJ8Activity.class));
    }
    public void onResetClick(View view){
        UserInfoResponse userInfoResponse = UserManager.readUser();
        int custID = userInfoResponse.getLoginInfo().getCustID();
        // The local record is cleared and saved before the request, so these values hold even if
        // the server call fails.
        userInfoResponse.setIsVoice(0);
        userInfoResponse.setIsGlasses(null);
        userInfoResponse.setIsStartEarlyWarning(0);
        UserManager.saveUser(userInfoResponse);
        // If the switch was on, this fires the listener, which sends a second request with voice 0
        // alongside the reset request; the order in which the two complete is not fixed.
        aSwitch.setChecked(false);

        EarlyWarningRequest earlyWarningRequest = new EarlyWarningRequest(custID,"00:00",0,0,"");
        RetrofitFactory.getInstance().setEarlyWarning(earlyWarningRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {
                        // Only the error code "200" replaces the stored user with the server
                        // copy.
                        if("200".equals(userInfoResponseBaseResponse.getErrorCode())){
                            // The server's copy overwrites the record cleared above, so its values
                            // win over the local reset.
                            UserManager.saveUser(userInfoResponseBaseResponse.getData());
                            ToastUtil.showShortToast("重置成功");
                        }else{
                            ToastUtil.showShortToast(userInfoResponseBaseResponse.getErrorMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToast("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
