/*
 * Each test logs a new phone number in against the test server, opens one screen with Robolectric
 * and acts on it as a user would. It then checks what the screen shows or starts and, where it
 * matters, what the server reports afterwards. Waits go through Backend.await because answers are
 * handled on the main looper.
 */
package com.lorvania.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's account screens, news detail and pay screen against the stand-in server, as a new user. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static int users;

    @Before
    public void login() {
        Backend.server();
        // Drops the previous test's session cookies, so the login below starts a new session.
        RetrofitFactory.clearCookies();
        // The counter is incremented before formatting and padded to four digits, so the first
        // login uses suffix 0001 and the next 0002, which keeps each test's account apart.
        Backend.login("1390000" + String.format("%04d", ++users));
    }

    @Test
    public void cancellingTheAccountRemovesTheUserAndReturnsToLogin() {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        a.findViewById(R.id.btn_cancellation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finds the confirming button by its label inside the latest dialog's window.
        button(dialog.getWindow().getDecorView(), "注销").performClick();
        // Waits until the stored user is gone before looking at what the screen started.
        Backend.await(() -> UserManager.readUser() == null);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        // After cancellation, the old session no longer passes the server's session check, which
        // answers with error code 900.
        assertEquals("900", RetrofitFactory.getInstance().checkSession().blockingFirst().getErrorCode());
    }

    @Test
    public void realNameRowOpensTheFormWhenNothingWasApplied() {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        a.findViewById(R.id.rela_realname).performClick();
        // The form may only be started once an answer arrives, so the test polls until a started
        // activity is queued.
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(RealNameAuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payingWithoutWeChatTellsTheUserAndStaysUnpaid() {
        WeChatPayActivity a = Robolectric.buildActivity(WeChatPayActivity.class).setup().get();
        a.findViewById(R.id.btn_pay).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("无法打开微信支付，请确认已安装微信", ShadowToast.getTextOfLatestToast());
        // When the payment app can't be opened, neither the stored user nor the server's record is
        // marked as paid.
        assertEquals(0, UserManager.readUser().getIsPay());
        assertEquals(0, RetrofitFactory.getInstance().checkSession().blockingFirst().getData().getIsPay());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        UserSuggestActivity a = Robolectric.buildActivity(UserSuggestActivity.class).setup().get();
        a.findViewById(R.id.btn_submit).performClick();
        // Empty feedback is refused before any request is made, so this toast is checked without
        // waiting.
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_suggest)).setText("检查提醒很有用");
        a.findViewById(R.id.btn_submit).performClick();
        // The screen finishes itself once the feedback is accepted, and the success toast is
        // checked only after that.
        Backend.await(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsItemShowsItsArticle() {
        DongtaiDetailActivity a = Robolectric.buildActivity(DongtaiDetailActivity.class,
                new Intent().putExtra("tid", 1)).setup().get();
        TextView content = a.findViewById(R.id.tv_content);
        // The article body fills in only after the detail request for item id 1 answers.
        Backend.await(() -> content.getText().length() > 0);
        assertTrue(content.getText().toString().startsWith("户外活动"));
    }

    /**
     * Depth-first search for the first Button whose text equals the label, or null. Unlike
     * Backend.withText, it skips TextViews that are not Buttons.
     */
    private static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
