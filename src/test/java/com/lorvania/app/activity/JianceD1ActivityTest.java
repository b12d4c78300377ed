/*
 * Robolectric tests that walk the first-use intro pages and the daily check time set on one of
 * them, all against the Backend test server. The helper next presses a page's "下一步", checks that
 * the page finished, and builds whatever activity it started, so chains such as D3 → D4 → D5 are
 * nested calls. The helper pickTime drives the start-time dialog on a check-time page. Across both
 * tests the shared state is the "isfristin" preference: it must stay unset through D2 and be set
 * only when the last page is passed.
 */
package com.lorvania.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-use intro pages: D1 → D2 (the daily check time) → D5, and D3 → D4 → D5, D6 → D7. */
@RunWith(RobolectricTestRunner.class)
public class JianceD1ActivityTest {

    @Before
    public void setUp() {
        // Runs before each test together with clearing the Retrofit cookies, so no cookies carry
        // over from an earlier test.
        Backend.server();
        RetrofitFactory.clearCookies();
    }

    /** Presses the page's "下一步" and opens the page it starts. */
    static Activity next(Activity page) {
        Backend.withText(page.getWindow().getDecorView(), "下一步").performClick();
        // The press must close the current page, so each step hands off to the next page instead
        // of stacking on it.
        assertTrue(page.isFinishing());
        // Takes the intent the page started when "下一步" was pressed; the shadow queues started
        // intents and this pops the oldest one.
        Intent started = shadowOf(page).getNextStartedActivity();
        try {
            // The class is resolved by name so one helper serves every page; asSubclass throws if
            // the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs the lifecycle through resume, so the returned page is ready to be
            // clicked.
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked lookup failure into a plain test failure.
            throw new AssertionError(e);
        }
    }

    /** Opens the start-time picker of a check-time page and picks hour:minute. */
    static void pickTime(Activity page, int hour, int minute) {
        page.getWindow().getDecorView().findViewWithTag("begin").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The first NumberPicker found depth-first in the dialog is taken as the hour wheel.
        NumberPicker hours = JianceSpeakActivityTest.find(root, NumberPicker.class);
        hours.setValue(hour);
        ((NumberPicker) ((ViewGroup) hours.getParent()).getChildAt(2)).setValue(minute);  // wheel, label, wheel
        Backend.withText(root, "确定").performClick();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean introSeen() {
        // Only the stored string "1" counts as seen; a missing key reads as "0" and therefore as
        // not seen.
        return "1".equals(RuntimeEnvironment.getApplication().getSharedPreferences("isfristin", Context.MODE_PRIVATE)
                .getString("isfrist", "0"));
    }

    @Test
    public void introSetsTheDailyCheckTimeAndHidesItself() {
        Backend.login("13880081001");
        // D1's "下一步" leads to D2, the check-time page.
        Activity d2 = next(Robolectric.buildActivity(JianceD1Activity.class).setup().get());
        pickTime(d2, 7, 30);
        // After 07:30 is picked, the end-time label shows 08:30, one hour after the start.
        assertEquals("08:30", text(d2, R.id.activity_yujing_j4_time_text2));
        d2.findViewById(R.id.activity_yujing_j4_btn).performClick();
        // Saving is asynchronous, so the test waits for D2 to close before reading any results.
        Backend.await(d2::isFinishing);

        // The picked time must reach the locally stored user, the server's session data and the
        // next-check window, with the warning switched on (1).
        assertEquals("07:30", UserManager.readUser().getEffectiveStartTime());
        UserInfoResponse server = RetrofitFactory.getInstance().checkSession().blockingFirst().getData();
        assertEquals("07:30", server.getEffectiveStartTime());
        assertEquals(1, server.getIsStartEarlyWarning());
        assertTrue(RetrofitFactory.getInstance().getNextCheckTime().blockingFirst().getData().getNextCheckTime()
                .endsWith(" 07:30 - 08:30"));
        Intent started = shadowOf(d2).getNextStartedActivity();
        Activity d5 = Robolectric.buildActivity(JianceD5Activity.class, started).setup().get();
        // D2 has already closed, yet the intro is still unseen; only D5's button sets the flag.
        assertTrue(!introSeen());
        Backend.withText(d5.getWindow().getDecorView(), "下一步").performClick();
        assertTrue(introSeen() && d5.isFinishing());
    }

    @Test
    public void theOtherIntroPagesMoveOn() {
        // Two hops, D3 to D4 and then D4 to D5.
        Activity d5 = next(next(Robolectric.buildActivity(JianceD3Activity.class).setup().get()));
        assertEquals(JianceD5Activity.class, d5.getClass());
        Activity d7 = next(Robolectric.buildActivity(JianceD6Activity.class).setup().get());
        assertEquals(JianceD7Activity.class, d7.getClass());
        // D7 is the last page of the second chain, and its button also marks the intro as seen.
        Backend.withText(d7.getWindow().getDecorView(), "下一步").performClick();
        assertTrue(introSeen() && d7.isFinishing());
    }
}
