/*
 * Runs LoginPresenter under Robolectric against the Backend test server, with Recorder as its
 * view. Each presenter call answers through a Recorder callback, so every step waits with
 * Backend.await on the field that callback sets before the next step uses it. The tests then check
 * the stored user through UserManager and the session through checkSession's error code.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.Backend;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetTokenResponse;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.contacts.LoginContact;
import com.lorvania.app.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The login calls in the order LoginActivity makes them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private final Recorder view = new Recorder();
    private final LoginPresenter presenter = new LoginPresenter(view);

    @Before
    public void setUp() {
        // Cookies are cleared before each test so no session carries over; noSessionIsExpired
        // depends on this.
        Backend.server();
        RetrofitFactory.clearCookies();
    }

    @Test
    public void tokenThenCodeThenLoginStoresTheUser() {
        requestCode("13800000001");
        // The right code is taken from the server's record of the last code sent to this phone.
        presenter.checkVerificationCode(Backend.envelope("13800000001", Backend.server().lastCode("13800000001"), "YOUR_TOKEN_HERE"));
        Backend.await(() -> view.user != null);

        assertEquals(view.user.getLoginInfo().getCustID(), UserManager.readUser().getLoginInfo().getCustID());
        // The successful login left a session cookie, so checkSession answers 200.
        assertEquals("200", RetrofitFactory.getInstance().checkSession().blockingFirst().getErrorCode());
    }

    @Test
    public void wrongCodeFailsAndStoresNobody() {
        // Removes any user stored by an earlier test, so the null check below reflects only this
        // failed login.
        UserManager.removeUser();
        requestCode("13800000002");
        // Picks a code sure to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        String wrong = "000000".equals(Backend.server().lastCode("13800000002")) ? "111111" : "000000";
        presenter.checkVerificationCode(Backend.envelope("13800000002", wrong, "YOUR_TOKEN_HERE"));
        Backend.await(() -> view.failure != null);

        assertNull(UserManager.readUser());
    }

    @Test
    public void noSessionIsExpired() {
        // With no session cookie the server answers 900.
        assertEquals("900", RetrofitFactory.getInstance().checkSession().blockingFirst().getErrorCode());
    }

    private void requestCode(String phone) {
        Map<String, Object> tokenRequest = new HashMap<>();
        tokenRequest.put("AppID", "YOUR_APP_ID");
        tokenRequest.put("AppPassword", "YOUR_APP_PASSWORD");
        tokenRequest.put("grant_type", "IMEItest");
        presenter.getToken(tokenRequest);
        Backend.await(() -> view.token != null);
        presenter.getValidateCode(Backend.envelope(phone, "", view.token));
        Backend.await(() -> view.codeSent);
    }


    /**
     * Each success callback sets its own field, but all three failure callbacks write the same
     * failure field, so a test sees only that some step failed and the last message.
     */
    private static class Recorder implements LoginContact.view {
        String token;
        boolean codeSent;
        UserInfoResponse user;
        String failure;

        public void getValidateCodeFailure(String message) { failure = message; }
        public void getValidateCodeSuccess(BaseResponse<Integer> data) { codeSent = true; }
        public void checkVerificationCodeSuccess(BaseResponse<UserInfoResponse> data) { user = data.getData(); }
        public void checkVerificationCodeFailure(String message) { failure = message; }
        public void getTokenFailure(String message) { failure = message; }
        public void getTokenSuccess(BaseResponse<GetTokenResponse> data) { token = data.getData().getAccess_token(); }
    }
}
