/*
 * Robolectric tests of LoginActivity against the Backend test server. They cover SMS-code login
 * that opens the main tabs screen, the toast for an empty phone number, and the agreement dialog,
 * which appears whenever the "tongyixieyi" preference lacks confirm "1". They also cover a stored
 * user whose session the server does not know. agreed() writes that preference beforehand, so the
 * dialog stays out of the tests that are not about it.
 */
package com.lorvania.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and login through the login screen, the first-run agreement, and an expired session. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.server();
        RetrofitFactory.clearCookies();
    }

    private void agreed() {
        // commit() writes synchronously, so the value is in place before the activity is built and
        // reads it.
        app.getSharedPreferences("tongyixieyi", Context.MODE_PRIVATE).edit().putString("confirm", "1").commit();
    }

    @Test
    public void phoneAndSmsCodeLogInAndOpenTheMainScreen() {
        agreed();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000011");
        login.findViewById(R.id.bindphone_getyanzhengma).performClick();
        // Sending the code is asynchronous; its success toast marks the point where the server has
        // a code to read back.
        Backend.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.et_yanzhengma)).setText(Backend.server().lastCode("13800000011"));
        // The code typed in is the last one the test server issued for that number.
        login.findViewById(R.id.btn_login).performClick();
        Backend.await(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainTabsFragmentActivity.class.getName(), next.getComponent().getClassName());
        // The main screen receives the logged-in user as the parcelable "data" extra, and its
        // custID matches the user stored locally.
        assertEquals(UserManager.readUser().getLoginInfo().getCustID(),
                ((UserInfoResponse) next.getParcelableExtra("data")).getLoginInfo().getCustID());
    }

    @Test
    public void emptyPhoneAsksForIt() {
        agreed();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both buttons check the phone field first and show the same toast when it is empty.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.bindphone_getyanzhengma).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementIsAskedOnceAndCancelClosesLogin() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Agreeing stores "1" and leaves the login screen open.
        Backend.withText(dialog.getWindow().getDecorView(), "同意").performClick();
        assertEquals("1", app.getSharedPreferences("tongyixieyi", Context.MODE_PRIVATE).getString("confirm", "0"));
        assertTrue(!first.isFinishing());

        // Clearing the preference makes the next launch ask again.
        app.getSharedPreferences("tongyixieyi", Context.MODE_PRIVATE).edit().clear().commit();
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Cancel on the agreement dialog closes the login screen.
        Backend.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void storedUserWithAnUnknownSessionIsSentBackToLogin() {
        agreed();
        // A user holding only custID 424242 is stored while the cookies are cleared, so the server
        // has no session for it.
        UserManager.saveUser(new Gson().fromJson("{\"loginInfo\":{\"custID\":424242}}", UserInfoResponse.class));
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The session check is asynchronous; it ends with the stored user cleared.
        Backend.await(() -> UserManager.readUser() == null);

        // The new login screen is started through the application rather than an activity, so its
        // intent is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录信息已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
