/*
 * Application entry point that reads the app version, initializes MMKV and QMUI swipe-back, and
 * logs a saved user back into MessageManager at startup. It registers lifecycle callbacks that are
 * constructed with this object as the ApplicationListener. Each time the app comes to the
 * foreground it asks the server to check the session. An expired session clears the user and
 * restarts at login, and a valid one replaces the stored user data.
 */
package com.lorvania.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lorvania.app.activity.LoginActivity;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.manager.MessageManager;
import com.lorvania.app.manager.UserManager;
import com.lorvania.app.utils.ToastUtil;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@HiltAndroidApp
public class MainApplication extends Hilt_MainApplication implements ApplicationListener {

    public static final String CLIENT = "android";
    /**
     * Holds an empty string until onCreate fills it with the package version name.
     */
    public  static String VERSION = "";

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static MainApplication app;

    public static MainApplication getInstance() {
        return app;
    }

    @Inject
    MessageManager messageManager;

    @Override
    public void onCreate() {
        // Hilt injects messageManager during super.onCreate, so this call must come before the
        // field is used below.
        super.onCreate();
        VERSION = getLocalVersionName(getApplicationContext());
        app = this;
        /**
         *  初始化 MMKV
         */
        String rootDir = MMKV.initialize(this);
        System.out.println("mmkv root: " + rootDir);

        UserInfoResponse user = UserManager.readUser();
        if (user != null) {
            int currentUserId = user.getLoginInfo().getCustID();
            // The numeric customer ID is sent as a string. Both callbacks are empty, so a failed
            // login has no effect here.
            messageManager.login(currentUserId + "", new MessageManager.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        }

        /**
         *  初始化框架类 QMUI
         */
        QMUISwipeBackActivityManager.init(this);


        /**
         * 调用 registerActivityLifecycleCallbacks 注册一个 ActivityLifecycleCallbacks 回调
         */
        registerActivityLifecycleCallbacks(
                new ApplicationLifecycleCallbacks(this));
    }

    public  static String getLocalVersionName(Context ctx) {
        String versionName = "";
        try {
            // Flag 0 requests only the basic package details. If the lookup fails, the empty
            // string is returned.
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            versionName = packageInfo.versionName;
            Log.d("TAG", "当前版本名称：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void applicationDidEnterForeground() {
        // Without a stored user there is no session to check, so no request is made.
        if(UserManager.readUser() == null){
            return;
        }
        /**
         * 检测session是否失效
         * */
        RetrofitFactory.getInstance().checkSession()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {
                        // 900 marks an expired session and 200 a valid one. Any other code, and
                        // any error, leaves the stored user unchanged.
                        int code = Integer.parseInt(userInfoResponseBaseResponse.getErrorCode());
                        switch (code){
                            case 900:{
                                UserManager.removeUser();
                                Intent intent = new Intent(MainApplication.this.getApplicationContext(),LoginActivity.class);
                                // NEW_TASK is needed to start an activity from the application
                                // context, and CLEAR_TASK removes the existing screens so the user
                                // cannot go back past login.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                MainApplication.this.startActivity(intent);
                                ToastUtil.showShortToast("登录信息已失效，请重新登录");
                            }
                            break;
                            case 200:{
                                // The old record is removed before the fresh user data from the
                                // response is saved.
                                UserManager.removeUser();
                                UserManager.saveUser(userInfoResponseBaseResponse.getData());
                            }
                            break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void applicationDidEnterBackground() {

    }


}
