package com.lorvania.app;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.api.RequestApi;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.manager.MessageManager;
import com.lorvania.app.manager.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

/** The main screen of a logged-in phone, which tab fragment it shows, and calls to the server as the app makes them. */
public final class MainTabs {

    private MainTabs() {
    }

    /** Logs the phone in (server session and IM, as LoginActivity does) and stores the user. */
    public static UserInfoResponse login(String phone) {
        Backend.server();
        RetrofitFactory.clearCookies();
        UserInfoResponse user = Backend.login(phone);
        new MessageManager().login(String.valueOf(user.getLoginInfo().getCustID()), new MessageManager.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
        return user;
    }

    /** Starts the main screen and waits until home has its answers (and the start's session check is in). */
    public static ActivityController<MainTabsFragmentActivity> start() {
        ActivityController<MainTabsFragmentActivity> c = Robolectric.buildActivity(MainTabsFragmentActivity.class).setup();
        TextView next = c.get().findViewById(R.id.next_check_date);
        Backend.await(() -> next.getText().length() > 0);
        settle();
        return c;
    }

    /** Lets answers already on their way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void tab(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        return type.cast(a.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    public static boolean shows(FragmentActivity a, Class<? extends Fragment> type) {
        Fragment f = fragment(a, type);
        return f != null && f.isAdded() && !f.isHidden();
    }

    public static RequestApi api() {
        return RetrofitFactory.getInstance();
    }

    /** The data of a successful answer. */
    public static <T> T call(Observable<BaseResponse<T>> request) {
        BaseResponse<T> r = request.blockingFirst();
        assertEquals(r.getErrorMessage(), "200", r.getErrorCode());
        return r.getData();
    }

    /** The server's user record, stored as the app's session check stores it. */
    public static UserInfoResponse refreshUser() {
        UserInfoResponse user = call(api().checkSession());
        UserManager.saveUser(user);
        return user;
    }
}
