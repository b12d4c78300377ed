/*
 * Exercises the home screen, which shows without a tab switch, using a fresh phone number in each
 * test. A new user must see the empty charts and placeholders. Three refraction records plus a
 * warning time must fill the charts, the state, the caution cards, the button text and the next
 * check date and time. A curve answer with only one eye's list is fed straight to the fragment.
 * The other tests check that the warning button's target depends on whether a warning time is set,
 * and that the info icons and detail buttons open their popups and screens.
 */
package com.lorvania.app.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.activity.JianCeResultQActivity;
import com.lorvania.app.activity.JianCeResultZActivity;
import com.lorvania.app.activity.JianceD1Activity;
import com.lorvania.app.activity.JianceSpeakActivity;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.bean.CurveAndTrendResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.bean.request.InsertRecordOfUserRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.lorvania.app.MainTabs.api;
import static com.lorvania.app.MainTabs.call;
import static com.lorvania.app.MainTabs.fragment;
import static com.lorvania.app.MainTabs.login;
import static com.lorvania.app.MainTabs.refreshUser;
import static com.lorvania.app.MainTabs.settle;
import static com.lorvania.app.MainTabs.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the two charts and their empty states, the caution cards, next check time, warning button, popups, details. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static String text(MainTabsFragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the class name of the next started activity, or null when none was started, so a
     * missing start shows up as a failed comparison.
     */
    private static String started(MainTabsFragmentActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Posts a refraction record for the day with sph in both the fifth and the last argument.
     * LocalDate's ISO dashes are replaced by slashes for the request.
     */
    static void refraction(LocalDate day, double sph) {
        call(api().insertRecordOfUser(new InsertRecordOfUserRequest(day.toString().replace('-', '/'), 60, "90", -0.25, sph,
                "", "C", "90", -0.25, sph)));
    }

    @Test
    public void newUserSeesTheEmptyStates() {
        login("13870071001");
        MainTabsFragmentActivity a = start().get();
        // The latest toast is checked only after settle, so null means no error toast was shown
        // during start-up.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.home_fragment_chartview0_nodata_view).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.home_fragment_chartview1_nodata_view).getVisibility());
        assertEquals("请设置检测时间", text(a, R.id.next_check_date));
        assertEquals("开启近视预警", text(a, R.id.fragment_home_yujing_button));
        // With no warning set, the first caution number is blank and its text asks the user to
        // enable warnings.
        assertEquals("", text(a, R.id.fragment_home_top_f0_text1));
        assertEquals("开启预警后显示", text(a, R.id.fragment_home_top_f0_text2));
        assertEquals("暂无数据", text(a, R.id.fragment_home_state));
    }

    @Test
    public void recordsFillTheChartsCautionCardsAndNextCheck() {
        int custID = login("13870071002").getLoginInfo().getCustID();
        LocalDate today = LocalDate.now();
        // Three readings, each more negative than the last (-1.0, then -1.25, then -1.75), which
        // the screen must report as 近视.
        refraction(today.minusWeeks(3), -1.0);
        refraction(today.minusWeeks(2), -1.25);
        refraction(today, -1.75);
        // Warning time 20:30; the next check time must show the one-hour window 20:30 - 21:30.
        call(api().setEarlyWarning(new EarlyWarningRequest(custID, "20:30", -1, -1, null)));
        refreshUser();
        MainTabsFragmentActivity a = start().get();
        // Waits for both charts to get data and for the second caution number to consist of
        // digits.
        Backend.await(() -> a.findViewById(R.id.home_fragment_chartview0_nodata_view).getVisibility() == View.GONE
                && a.findViewById(R.id.home_fragment_chartview1_nodata_view).getVisibility() == View.GONE
                && text(a, R.id.fragment_home_top_f1_text1).matches("\\d+"));
        assertEquals("近视", text(a, R.id.fragment_home_state));
        // With a warning set, the button shows the remaining checks instead of the enable prompt.
        assertEquals("剩余3次，去完成", text(a, R.id.fragment_home_yujing_button));
        assertTrue(text(a, R.id.fragment_home_top_f0_text1).matches("\\d+"));
        // The two cards give days until 25 and until 50 more degrees; the 50-degree count must be
        // the larger one.
        assertEquals("天后近视加深25度", text(a, R.id.fragment_home_top_f0_text2));
        assertEquals("天后近视加深50度", text(a, R.id.fragment_home_top_f1_text2));
        assertTrue(Integer.parseInt(text(a, R.id.fragment_home_top_f1_text1)) > Integer.parseInt(text(a, R.id.fragment_home_top_f0_text1)));
        assertTrue(text(a, R.id.next_check_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals("20:30 - 21:30", text(a, R.id.next_check_time));
    }

    @Test
    public void curveAnswerWithoutOneEyesListStillFillsTheChart() {
        login("13870071005");
        MainTabsFragmentActivity a = start().get();
        HomeFragment home = fragment(a, HomeFragment.class);
        // Left-eye JSON only. Replacing "left" with "right" in both key names builds a right-only
        // answer from it.
        String left = "\"leftCurveList\":[{\"checkDate\":\"2020-03-05\",\"x\":1,\"y\":-25}],\"leftTrendList\":[{\"x\":1,\"y\":-25}]";
        // A right-only answer leaves chart 0 empty and a left-only one fills it, so chart 0 reads
        // the left list; the absent list must not stop either call.
        home.refreshCurveAndTrendSuccess(new Gson().fromJson("{" + left.replace("left", "right") + "}", CurveAndTrendResponse.class));
        assertEquals(View.VISIBLE, a.findViewById(R.id.home_fragment_chartview0_nodata_view).getVisibility());
        home.refreshCurveAndTrendSuccess(new Gson().fromJson("{" + left + "}", CurveAndTrendResponse.class));
        assertEquals(View.GONE, a.findViewById(R.id.home_fragment_chartview0_nodata_view).getVisibility());
    }

    @Test
    public void warningButtonOpensTheSetupOrTheSpokenCheck() {
        int custID = login("13870071003").getLoginInfo().getCustID();
        // Audio, camera and storage permissions are granted before start, so the spoken-check path
        // can open without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainTabsFragmentActivity a = start().get();
        // No warning time is set yet, so the button opens the setup screen.
        a.findViewById(R.id.fragment_home_yujing_button).performClick();
        assertEquals(JianceD1Activity.class.getName(), started(a));

        // After 07:00 is set and the user refreshed, the same button must start the spoken check.
        call(api().setEarlyWarning(new EarlyWarningRequest(custID, "07:00", -1, -1, null)));
        refreshUser();
        // Runs queued main-looper work so the refreshed user reaches the fragment before the
        // second click.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.fragment_home_yujing_button).performClick();
        assertEquals(JianceSpeakActivity.class.getName(), started(a));
    }

    @Test
    public void infoIconsPopUpTheirTipsAndDetailButtonsOpenTheLists() {
        login("13870071004");
        MainTabsFragmentActivity a = start().get();
        a.findViewById(R.id.iv_home_fragment_i_1).performClick();
        // The popup is taken from the application shadow's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(Backend.withText(popup.getContentView(),
                "我们检测的是联合屈光度，即球镜（近视）和柱镜（散光）之和，分析多次检测的差值变化。") != null);
        // Dismissing the first popup lets the second be checked as a different window that is
        // showing.
        popup.dismiss();
        a.findViewById(R.id.tv_home_fragment_i_5).performClick();
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(second != popup && second.isShowing());
        assertTrue(Backend.withText(second.getContentView(), "数字前的“+”代表近视程度减小；\n百分比前的“+”代表近视程度加深；\n“-”相反。") != null);

        a.findViewById(R.id.btn_jiance_detail).performClick();
        assertEquals(JianCeResultQActivity.class.getName(), started(a));
        a.findViewById(R.id.btn_zhangfu_detail).performClick();
        assertEquals(JianCeResultZActivity.class.getName(), started(a));
    }
}
