/*
 * Drives the ranking tab of MainTabsFragmentActivity under Robolectric against the Backend test
 * server. Pupils are registered through the app's own API calls, each with refraction records on
 * days placed around this week's Monday and the 1st of the month. The tests then read the tab's
 * RecyclerView rows as "name value" text while flipping the share switch, the school and city
 * groups and the week and month button. Each server round trip is waited out with Backend.await
 * before rows, the own-rank text or the stored check status are checked.
 */
package com.lorvania.app.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.bean.request.ApplyTeacherRequest;
import com.lorvania.app.bean.request.RealNameCheckRequest;
import com.lorvania.app.bean.request.UpdateCheckStatusRequest;
import com.lorvania.app.bean.request.UpdateCustomInforRequest;
import com.lorvania.app.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import static com.lorvania.app.MainTabs.api;
import static com.lorvania.app.MainTabs.call;
import static com.lorvania.app.MainTabs.login;
import static com.lorvania.app.MainTabs.refreshUser;
import static com.lorvania.app.MainTabs.settle;
import static com.lorvania.app.MainTabs.shows;
import static com.lorvania.app.MainTabs.start;
import static com.lorvania.app.MainTabs.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ranking (tab 2): pupils of the school or city who share their results, by week or month; and the teachers' ranking. */
@RunWith(RobolectricTestRunner.class)
public class PaihangNormalFragmentTest {

    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate MONDAY = TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    private static final LocalDate FIRST = TODAY.withDayOfMonth(1);
    /**
     * LATER is whichever period start comes later, this week's Monday or the 1st of the month, and
     * EARLY is the other. For example, on a Wednesday the 10th, Monday is the 8th, so LATER is the
     * 8th and EARLY the 1st. When both fall on the same day, the two are equal.
     */
    private static final LocalDate LATER = MONDAY.isAfter(FIRST) ? MONDAY : FIRST;
    private static final LocalDate EARLY = MONDAY.isAfter(FIRST) ? FIRST : MONDAY;
    private static boolean pupils;

    /** A real-name pupil of the school in 杭州 with refraction records of these days (SPH). */
    private static void pupil(String phone, String name, int schoolId, int share, LocalDate[] days, double[] sph) {
        login(phone);
        call(api().realNameCheck(new RealNameCheckRequest("", name, "330106201001011234", "", "杭州")));
        assertTrue(Backend.server().approveApplication(phone, 1));
        call(api().updateCustomInfor(new UpdateCustomInforRequest(10, "", "", new UpdateCustomInforRequest.HeadPictureBean(""),
                name, name, phone, schoolId, "", 1, "杭州", "", "")));
        // days and sph are parallel arrays: record i is taken on days[i] with value sph[i], so sph
        // needs at least as many entries as days.
        for (int i = 0; i < days.length; i++) {
            HomeFragmentTest.refraction(days[i], sph[i]);
        }
        call(api().updateCheckStatus(new UpdateCheckStatusRequest(share)));
    }

    /** 小红 (school 1) and 小刚 (school 2) share their results; 小红's change depends on the period. */
    private static synchronized void classmates() {
        if (!pupils) {
            // The record on LATER-1 falls inside the earlier period but before the later one, so
            // 小红's week and month lists start from different records (see red).
            pupil("13870074002", "小红", 1, 1, new LocalDate[]{EARLY.minusDays(3), LATER.minusDays(1), TODAY}, new double[]{-1.0, -1.5, -1.5});
            pupil("13870074003", "小刚", 2, 1, new LocalDate[]{EARLY.minusDays(3), TODAY}, new double[]{-1.0, -0.75});
            pupils = true;
        }
    }

    /** "name eyeValue" of each ranking row under the header. */
    static List<String> rows(MainTabsFragmentActivity a) {
        RecyclerView list = a.findViewById(R.id.fragment_paihang_recyclerView);
        // Forces a measure and layout pass so view holders exist for the adapter positions. A row
        // not laid out within the 2000 pixels gives null from findViewHolderForAdapterPosition,
        // and the loop then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> rows = new ArrayList<>();
        // Starts at 1 to skip the header at adapter position 0.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.fragment_paihang_item1_nametext)).getText() + " "
                    + ((TextView) row.findViewById(R.id.fragment_paihang_item1_righttext)).getText());
        }
        return rows;
    }

    /**
     * The expected values fit a change measured from her last record before the period start. From
     * LATER that record is the -1.5 of LATER-1, and today's -1.5 shows 0.0. From EARLY it is the
     * -1.0 of EARLY-3, and -1.5 shows -50.0. If MONDAY equals FIRST, both starts give 0.0.
     */
    private static String red(LocalDate start) {
        return "小红 " + (start.equals(LATER) ? "0.0" : "-50.0");
    }

    @Test
    public void schoolOrCityByWeekOrMonthAndTheShareSwitch() {
        classmates();
        // 小明 joins school 1 with share 0, so he starts off every list and his own rank shows the
        // not-ranked text.
        pupil("13870074001", "小明", 1, 0, new LocalDate[]{EARLY.minusDays(3), TODAY}, new double[]{-1.0, -1.25});
        refreshUser();
        MainTabsFragmentActivity a = start().get();
        tab(a, R.id.tabs_button_id_2);
        TextView myself = a.findViewById(R.id.tv_rankmyself);
        Backend.await(() -> "本次未上榜".equals(myself.getText().toString()));
        // The default list is school 1 by week, where only 小红 shares so far.
        assertEquals(List.of(red(MONDAY)), rows(a));

        ((Switch) a.findViewById(R.id.fragment_paihang_normal_switch)).setChecked(true);
        Backend.await(() -> UserManager.readUser().getCheckStatus() == 1);
        assertEquals(1, call(api().checkSession()).getCheckStatus());
        // The city list holds all three 杭州 pupils now that 小明 shares too; 小刚's 25.0 (-1.0 to
        // -0.75) beats 小明's -25.0 and 小红's value.
        a.findViewById(R.id.fragment_paihang_normal_group_02).performClick();
        Backend.await(() -> rows(a).size() == 3);
        assertEquals("小刚 25.0", rows(a).get(0));
        // The own-rank text is 小明's 1-based position in the rows.
        assertEquals(String.valueOf(rows(a).indexOf("小明 -25.0") + 1), myself.getText().toString());
        assertTrue(rows(a).contains(red(MONDAY)));
        assertEquals(View.GONE, a.findViewById(R.id.fragment_paihang_header_classtext).getVisibility());

        a.findViewById(R.id.fragment_paihang_normal_rightbutton).performClick();
        assertEquals("本月榜单", ((TextView) a.findViewById(R.id.fragment_paihang_normal_rightbutton)).getText().toString());
        Backend.await(() -> rows(a).contains(red(FIRST)));
        // Back to school 1, still by month: 小红 and 小明, the two sharing pupils of that school.
        a.findViewById(R.id.fragment_paihang_normal_group_01).performClick();
        Backend.await(() -> rows(a).size() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment_paihang_header_classtext).getVisibility());
    }

    @Test
    public void aShareSwitchTheServerFailsToStoreGoesBackOff() {
        pupil("13870074005", "小亮", 3, 0, new LocalDate[]{TODAY}, new double[]{-0.5});
        refreshUser();
        MainTabsFragmentActivity a = start().get();
        tab(a, R.id.tabs_button_id_2);
        Switch share = a.findViewById(R.id.fragment_paihang_normal_switch);
        // Makes the next updateCheckStatus request fail, so the switch's change meets the error;
        // both the local user and the server must still hold 0 afterwards.
        Backend.server().failNext("updateCheckStatus", 1);
        share.setChecked(true);
        Backend.await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!share.isChecked());
        settle();
        assertEquals(0, UserManager.readUser().getCheckStatus());
        assertEquals(0, call(api().checkSession()).getCheckStatus());
    }

    @Test
    public void teacherSeesTheRankingOfTheSchool() {
        classmates();
        String phone = "13870074004";
        login(phone);
        call(api().applyTeacher(new ApplyTeacherRequest("", "1班", 0, "赵老师", "三年级", 1, "", "3")));
        assertTrue(Backend.server().approveApplication(phone, 2));
        call(api().updateUserType(java.util.Collections.<String, Object>singletonMap("userTypeId", 3)));
        refreshUser();
        MainTabsFragmentActivity a = start().get();
        tab(a, R.id.tabs_button_id_2);
        // After user type 3 is set and loaded by refreshUser, the ranking tab shows
        // PaihangTeacherFragment.
        assertTrue(shows(a, PaihangTeacherFragment.class));
        // The teacher's list, by week by default, holds 小红 of school 1 but not 小刚 of school 2.
        Backend.await(() -> rows(a).contains(red(MONDAY)));
        assertTrue(!rows(a).contains("小刚 25.0"));
        a.findViewById(R.id.fragment_paihang_normal_rightbutton).performClick();
        Backend.await(() -> rows(a).contains(red(FIRST)));
    }
}
