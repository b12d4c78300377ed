/*
 * Robolectric tests of the main tabs screen against the Backend test server. Tabs 4 to 6 sit
 * behind a consent dialog, and tab 4 also behind the daily check window. Tab 5 needs payment, and
 * tab 2 depends on real-name or teacher status. The other tests cover the drawer and its rows, the
 * role switch, the share card and the message badge. Each test logs in with its own phone number,
 * changes state on the server through api() and call(), and uses refreshUser() and a pause/resume
 * so the screen picks up the change. Helpers read the latest dialog and the next started intent,
 * and frames() draws a second of frames for the drawer animation. LegacyMediaStore stands in for
 * the media provider that the share button writes its image to.
 */
package com.lorvania.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.bean.request.ApplyTeacherRequest;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.bean.request.InsertRecordOfUserRequest;
import com.lorvania.app.bean.request.ParticipateInRequest;
import com.lorvania.app.bean.request.RealNameCheckRequest;
import com.lorvania.app.bean.request.UpdateNickNameRequest;
import com.lorvania.app.base.MainApplication;
import com.lorvania.app.fragment.DanganFragment;
import com.lorvania.app.fragment.DiagnosisFragment;
import com.lorvania.app.fragment.DoctorTipsFragment;
import com.lorvania.app.fragment.DongtaiFragment;
import com.lorvania.app.fragment.HomeFragment;
import com.lorvania.app.fragment.PaihangNormalFragment;
import com.lorvania.app.fragment.PaihangTeacherFragment;
import com.lorvania.app.manager.UserManager;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import static com.lorvania.app.MainTabs.api;
import static com.lorvania.app.MainTabs.call;
import static com.lorvania.app.MainTabs.login;
import static com.lorvania.app.MainTabs.refreshUser;
import static com.lorvania.app.MainTabs.settle;
import static com.lorvania.app.MainTabs.shows;
import static com.lorvania.app.MainTabs.start;
import static com.lorvania.app.MainTabs.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: tabs and their gates, the drawer and its rows, role switch, share card, intro, badge. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsFragmentActivityTest {

    private static Dialog dialogWith(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The expected text doubles as the assertion message, so a failure names the dialog that
        // was missing.
        assertTrue(text, d != null && d.isShowing() && Backend.withText(d.getWindow().getDecorView(), text) != null);
        return d;
    }

    private static void click(Dialog d, String text) {
        Backend.withText(d.getWindow().getDecorView(), text).performClick();
    }

    private static String started(MainTabsFragmentActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started, so callers can compare the result directly with a
        // class name.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void consent() {
        // Sets participation to 1 on the server and reloads the local user, so the screen treats
        // the user as having consented.
        call(api().setParticipateIn(new ParticipateInRequest(1)));
        refreshUser();
    }

    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void tabsSwitchTheirFragments() {
        login("13870070001");
        MainTabsFragmentActivity a = start().get();
        // Only one tab fragment shows at a time; switching hides the previous one.
        assertTrue(shows(a, HomeFragment.class));
        tab(a, R.id.tabs_button_id_1);
        assertTrue(shows(a, DongtaiFragment.class));
        assertFalse(shows(a, HomeFragment.class));
        tab(a, R.id.tabs_button_id_3);
        assertTrue(shows(a, DanganFragment.class));
        assertFalse(shows(a, DongtaiFragment.class));
        tab(a, R.id.tabs_button_id_0);
        assertTrue(shows(a, HomeFragment.class));
    }

    @Test
    public void consentDialogGuardsTabs4To6AndAnAgreementLastsOverResume() {
        login("13870070002");
        ActivityController<MainTabsFragmentActivity> c = start();
        MainTabsFragmentActivity a = c.get();
        tab(a, R.id.tabs_button_id_6);
        // Declining sends the selection back to tab 0, keeps tab 6 hidden and records "2" on the
        // server.
        click(dialogWith("是，同意"), "不，反对");
        assertEquals(R.id.tabs_button_id_0, ((RadioGroup) a.findViewById(R.id.tabs_button_id)).getCheckedRadioButtonId());
        assertFalse(shows(a, DiagnosisFragment.class));
        // The decline reaches the server asynchronously, so the test polls the session until it
        // reads "2".
        Backend.await(() -> "2".equals(call(api().checkSession()).getIsParticipateIn()));

        tab(a, R.id.tabs_button_id_5);
        // Agreeing stores "1" locally. After a pause/resume, tab 6 then opens with no dialog.
        click(dialogWith("不，反对"), "是，同意");
        Backend.await(() -> "1".equals(UserManager.readUser().getIsParticipateIn()));
        c.pause().resume();
        tab(a, R.id.tabs_button_id_0);
        tab(a, R.id.tabs_button_id_6);
        assertTrue(shows(a, DiagnosisFragment.class));
        // The latest dialog is still the consent dialog answered earlier, now dismissed, so no new
        // one was shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void examTabOpensOnlyInsideTheCheckWindow() {
        int custID = login("13870070003").getLoginInfo().getCustID();
        consent();
        grantAll();
        ActivityController<MainTabsFragmentActivity> c = start();
        MainTabsFragmentActivity a = c.get();
        tab(a, R.id.tabs_button_id_4);
        // Outside the check window tab 4 shows an info dialog, and the selection returns to tab 0.
        click(dialogWith("当前不在检测时间内"), "知道了");
        assertEquals(R.id.tabs_button_id_0, ((RadioGroup) a.findViewById(R.id.tabs_button_id)).getCheckedRadioButtonId());

        // Setting the start to one minute ago puts the current time just after the start of the
        // window.
        String minuteAgo = LocalTime.now().minusMinutes(1).format(DateTimeFormatter.ofPattern("HH:mm"));
        call(api().setEarlyWarning(new EarlyWarningRequest(custID, minuteAgo, -1, -1, null)));
        refreshUser();
        c.pause().resume();
        // The test waits until the screen has loaded a positive next-check time before tapping tab
        // 4 again.
        Backend.await(() -> a.nextCheckTimeL > 0);
        tab(a, R.id.tabs_button_id_4);
        // Inside the window but with no result yet, the dialog offers 开始检测, which starts the
        // voice-guided capture screen.
        click(dialogWith("您还没有检测结果，请先完成检测或预警设置"), "开始检测");
        assertEquals(JianceSpeakActivity.class.getName(), started(a));
    }

    @Test
    public void doctorTabNeedsPaymentAndANewMessageBadgesIt() {
        String phone = "13870070004";
        String me = String.valueOf(login(phone).getLoginInfo().getCustID());
        consent();
        ActivityController<MainTabsFragmentActivity> c = start();
        MainTabsFragmentActivity a = c.get();
        tab(a, R.id.tabs_button_id_5);
        // An unpaid user tapping tab 5 is sent to the payment screen, and the doctor fragment
        // stays hidden.
        assertEquals(WeChatPayActivity.class.getName(), started(a));
        assertFalse(shows(a, DoctorTipsFragment.class));
        c.pause().resume();
        // Coming back from payment leaves tab 0 selected.
        assertEquals(R.id.tabs_button_id_0, ((RadioGroup) a.findViewById(R.id.tabs_button_id)).getCheckedRadioButtonId());

        Backend.server().setPaid(phone);
        refreshUser();
        c.pause().resume();
        tab(a, R.id.tabs_button_id_5);
        assertTrue(shows(a, DoctorTipsFragment.class));
        assertEquals(View.GONE, a.findViewById(R.id.fragment_doctortips_listview).getVisibility());
        View badge = a.findViewById(R.id.tabs_button_id_5);
        // badgeNumber is read by reflection: -1 before any message, and 0 once one has arrived, as
        // the assertions here and below expect.
        assertEquals(-1, (int) ReflectionHelpers.getField(badge, "badgeNumber"));
        tab(a, R.id.tabs_button_id_0);
        // The chat login user is the user's custID as a string, which is the recipient the message
        // below is addressed to.
        assertEquals(me, V2TIMManager.getInstance().getLoginUser());
        V2TIMManager.getMessageManager().deliverC2CTextMessage("666666", me, "请上传报告");
        Backend.await(() -> (int) ReflectionHelpers.getField(badge, "badgeNumber") == 0);
    }

    @Test
    public void aNewMessageBadgesTheReopenedMainScreenAndNotTheClosedOne() {
        String me = String.valueOf(login("13870070009").getLoginInfo().getCustID());
        ActivityController<MainTabsFragmentActivity> closed = start();
        View closedBadge = closed.get().findViewById(R.id.tabs_button_id_5);
        // The first screen goes all the way to destroy before the second opens, so only the live
        // screen should react to the message.
        closed.pause().stop().destroy();
        View badge = start().get().findViewById(R.id.tabs_button_id_5);
        V2TIMManager.getMessageManager().deliverC2CTextMessage("666666", me, "请上传报告");
        Backend.await(() -> (int) ReflectionHelpers.getField(badge, "badgeNumber") == 0);
        assertEquals(-1, (int) ReflectionHelpers.getField(closedBadge, "badgeNumber"));
    }

    @Test
    public void rankingTabByIdentityElseRealNameOrUnderReview() {
        String phone = "13870070005";
        login(phone);
        ActivityController<MainTabsFragmentActivity> c = start();
        MainTabsFragmentActivity a = c.get();
        tab(a, R.id.tabs_button_id_2);
        // The real-name lookup is asynchronous, so the test waits for its dialog.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(dialogWith("由于您尚未实名认证，无法查看排行榜信息，请前往确认"), "前往");
        assertEquals(RealNameAuthActivity.class.getName(), started(a));
        assertFalse(shows(a, PaihangNormalFragment.class));

        // Submitting real-name data puts the application under review, which changes the dialog
        // text on the next visit to tab 2.
        call(api().realNameCheck(new RealNameCheckRequest("", "王小明", "330106201001011234", "", "杭州")));
        // Switching away and back makes tab 2 run its check again.
        tab(a, R.id.tabs_button_id_0);
        tab(a, R.id.tabs_button_id_2);
        Backend.await(() -> Backend.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "您的实名认证正在审核中，请审核通过后再查看排行榜") != null);

        // Approving the type-1 application returns true; after a refresh and resume, tab 2 shows
        // the normal ranking.
        assertTrue(Backend.server().approveApplication(phone, 1));
        refreshUser();
        c.pause().resume();
        tab(a, R.id.tabs_button_id_0);
        tab(a, R.id.tabs_button_id_2);
        assertTrue(shows(a, PaihangNormalFragment.class));
    }

    /** A second of drawn frames (the drawer slides as the screen is drawn). */
    static void frames(MainTabsFragmentActivity a) {
        // A 1x1 canvas is enough, because the drawing only drives the drawer's slide and the
        // pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each make 960 ms, about one second.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            a.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void drawerOpensClosesAndItsRowsOpenTheirScreens() {
        login("13870070006");
        call(api().updateNickName(new UpdateNickNameRequest("小星")));
        refreshUser();
        MainTabsFragmentActivity a = start().get();
        assertEquals("小星", ((TextView) a.findViewById(R.id.tv_username)).getText().toString());
        a.findViewById(R.id.home_fragment_topleft_btn).performClick();
        frames(a);
        assertTrue(a.mDrawerLayout.isDrawerOpen(a.mNavigationView));
        a.findViewById(R.id.main_head_close).performClick();
        frames(a);
        assertFalse(a.mDrawerLayout.isDrawerOpen(a.mNavigationView));

        // Rows and screens are paired by index. rela_xunlian and rela_suggest both open
        // UserSuggestActivity, and intro_img opens the intro's first page.
        int[] rows = {R.id.rela_info, R.id.rela_xunlian, R.id.rela_suggest, R.id.rela_about, R.id.intro_img};
        Class<?>[] screens = {UserInfoActivity.class, UserSuggestActivity.class, UserSuggestActivity.class,
                AboutUsActivity.class, JianceD1Activity.class};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started(a));
        }
        // The intro image stays visible because this test never marks the intro as seen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.intro_img).getVisibility());
        // The drawer shows "Version F." followed by MainApplication.VERSION.
        assertEquals("Version F.2.1.1", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("2.1.1", MainApplication.VERSION);
    }

    @Test
    public void roleSwitchAppliesThenSwitchesToTheApprovedTeacherAndBack() {
        String phone = "13870070007";
        login(phone);
        ActivityController<MainTabsFragmentActivity> c = start();
        MainTabsFragmentActivity a = c.get();
        a.findViewById(R.id.btn_changeuser).performClick();
        // Before any application, the switch shows the teacher tips and then opens the teacher
        // registration screen after a short wait.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_teacher_tips).getVisibility());
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(RegistTeacherActivity.class.getName(), started(a));

        // Applying as a teacher makes the next switch show the under-review dialog.
        call(api().applyTeacher(new ApplyTeacherRequest("", "3班", 0, "李老师", "二年级", 1, "", "3")));
        a.findViewById(R.id.btn_changeuser).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(dialogWith("您的老师身份申请正在审核中，请耐心等待"), "知道了");

        // Once the type-2 application is approved, the switch hides the tips and shows the grade
        // and class from the request as 二年级3班班主任. The server then records user type 3, and tab 2
        // shows the teacher ranking.
        assertTrue(Backend.server().approveApplication(phone, 2));
        refreshUser();
        c.pause().resume();
        a.findViewById(R.id.btn_changeuser).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.tv_teacher_tips).getVisibility());
        assertEquals("二年级3班班主任", ((TextView) a.findViewById(R.id.tv_grand_class)).getText().toString());
        Backend.await(() -> call(api().checkSession()).getUserType() == 3);
        tab(a, R.id.tabs_button_id_2);
        assertTrue(shows(a, PaihangTeacherFragment.class));

        // Pressing again switches back to type 1 locally, with the normal ranking, and the server
        // follows asynchronously.
        a.findViewById(R.id.btn_changeuser).performClick();
        settle();
        assertEquals(1, UserManager.readUser().getUserType());
        assertTrue(shows(a, PaihangNormalFragment.class));
        Backend.await(() -> call(api().checkSession()).getUserType() == 1);
    }

    @Test
    public void shareCardShowsTheRecordedValuesAndIsSharedThroughAChooser() {
        login("13870070008");
        String monthAgo = LocalDate.now().minusMonths(1).toString().replace('-', '/');
        // The left-eye value goes from -1.0 a month ago to -1.5 today. The card shows -1.5 × 100
        // as -150度, and the rise as (1.5 - 1.0) / 1.0 = +50.0%.
        call(api().insertRecordOfUser(new InsertRecordOfUserRequest(monthAgo, 60, "90", 0, -1.0, "", "C", "90", -0.5, -1.0)));
        call(api().insertRecordOfUser(new InsertRecordOfUserRequest(LocalDate.now().toString(), 60, "90", 0, -1.5, "", "C", "90", -0.5, -1.0)));
        grantAll();
        // Registering the fake provider under the "media" authority makes image inserts land in
        // LegacyMediaStore.
        Robolectric.buildContentProvider(LegacyMediaStore.class).create("media");
        MainTabsFragmentActivity a = start().get();
        Backend.await(() -> "-150度".equals(((TextView) a.findViewById(R.id.tv_leftsph_share)).getText().toString()));
        assertEquals("+50.0%", ((TextView) a.findViewById(R.id.tv_leftIncrease_share)).getText().toString());
        assertEquals("-150度", ((TextView) a.findViewById(R.id.tv_rightSPH_share)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_rightIncrease_share).getVisibility());

        a.findViewById(R.id.rela_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(LegacyMediaStore.inserted, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The file registered under the DATA path must have been written with content.
        assertTrue(new File(LegacyMediaStore.data).length() > 0);
    }

    /** The media store of a device with legacy external storage, which registers a file under its path. */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * Static, so the test can read what the provider instance recorded.
         */
        static Uri inserted;
        static String data;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Any query returns an empty cursor with the requested columns, so lookups find no
            // existing image.
            return new MatrixCursor(projection);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Records the file path the caller registered, and the test checks that the file
            // exists and has bytes.
            data = values.getAsString(MediaStore.Images.Media.DATA);
            // Appends id 7 to the given Uri and keeps the result, so the test can compare it with
            // the shared stream.
            return inserted = ContentUris.withAppendedId(uri, 7);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
