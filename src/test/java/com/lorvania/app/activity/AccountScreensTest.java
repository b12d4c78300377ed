package com.lorvania.app.activity;

import android.app.Activity;
import android.content.Intent;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My info, nickname, about us and agreement, feedback: each through its screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static int next = 10;
    private String phone;

    @Before
    public void setUp() {
        Backend.server();
        RetrofitFactory.clearCookies();
        phone = "139990010" + next++;
        Backend.login(phone);
    }

    static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void cancellingTheAccountDeletesItAndGoesBackToLogin() {
        int custID = UserManager.readUser().getLoginInfo().getCustID();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(phone, ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());

        info.findViewById(R.id.btn_cancellation).performClick();
        Backend.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注销").performClick();
        Backend.await(() -> UserManager.readUser() == null);

        Intent login = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNotEquals("the server forgot the account", custID, Backend.login(phone).getLoginInfo().getCustID());
    }

    @Test
    public void nicknameIsSavedOnTheServerAndOpensTheMainScreen() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rela_nickname).performClick();
        EditUserNameActivity edit = started(info, EditUserNameActivity.class);

        EditText name = edit.findViewById(R.id.et_username);
        name.setText("   ");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        name.setText("小明");
        edit.findViewById(R.id.btn_submit).performClick();
        Backend.await(edit::isFinishing);
        assertEquals(MainTabsFragmentActivity.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("小明", UserManager.readUser().getNickname());
        assertEquals("小明", RetrofitFactory.getInstance().checkSession().blockingFirst().getData().getNickname());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheAgreement() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version 2.1.1", ((TextView) about.findViewById(R.id.tv_1)).getText().toString());
        about.findViewById(R.id.linear_yonghuxieyi).performClick();
        UserXieYiActivity agreement = started(about, UserXieYiActivity.class);
        assertTrue(Backend.withText(agreement.getWindow().getDecorView(), "用户协议") != null);
        agreement.findViewById(R.id.left_back_btn).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void feedbackIsSentAndClosesTheScreen() {
        UserSuggestActivity suggest = Robolectric.buildActivity(UserSuggestActivity.class).setup().get();
        suggest.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("希望增加夜间模式");
        suggest.findViewById(R.id.btn_submit).performClick();
        Backend.await(suggest::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
