/*
 * Covers three screens reached from the profile. The nickname editor, opened from my info,
 * validates the name, saves it locally and on the server, and opens the main tabs. About us shows
 * the version text and opens the user agreement. A swipe from the left edge finishes the screen.
 * The helper started is also used by other test classes to turn the intent one activity launched
 * into the next built activity.
 */
package com.lorvania.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nickname editor opened from my info, about us with the agreement, and the swipe back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /**
     * Bumped per test, giving 13999001010, 13999001011 and so on; the prefix keeps these apart
     * from the numbers the other classes use.
     */
    private static int next = 10;

    @Before
    public void setUp() {
        Backend.server();
        RetrofitFactory.clearCookies();
        Backend.login("139990010" + next++);
    }

    /** Builds the screen the last started intent names, after checking it is the expected one. */
    static <T extends Activity> T started(Activity from, Class<T> expected) {
        // Takes the oldest intent the activity started and removes it from the queue. If no
        // activity was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void nicknameIsSavedOnTheServerAndOpensTheMainScreen() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rela_nickname).performClick();
        EditUserNameActivity edit = started(info, EditUserNameActivity.class);

        EditText name = edit.findViewById(R.id.et_username);
        // A name made only of spaces is refused with the same toast as an empty one.
        name.setText("   ");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        name.setText("小明");
        edit.findViewById(R.id.btn_submit).performClick();
        // The editor closes only after the save returns, so the test waits for that before
        // checking which screen it started.
        Backend.await(edit::isFinishing);
        assertEquals(MainTabsFragmentActivity.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("小明", UserManager.readUser().getNickname());
        // The nickname must reach the server as well as the stored user.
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
    public void swipeFromTheLeftEdgeClosesTheScreen() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        int width = about.getResources().getDisplayMetrics().widthPixels;
        // The press is at a tenth of the width and is lifted at half the width 50 ms later; on a
        // 1080-pixel-wide screen that is a drag from x 108 to x 540.
        about.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width / 10f, 100, 0));
        about.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, width / 2f, 100, 0));
        assertTrue(about.isFinishing());
    }
}
