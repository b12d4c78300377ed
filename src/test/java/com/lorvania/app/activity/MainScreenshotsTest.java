/*
 * Builds a user with a full data set through the MainTabs helpers on the Backend test server. It
 * then opens the main screen and writes PNG screenshots of the drawer and of each tab under
 * target/screenshots/. Rendering is native, on a 360x640 dp xhdpi screen. Before each shot the
 * test waits until that tab shows loaded data, so the images are not of empty screens. The data
 * steps must all run before refreshUser and start, so that the screen reads the finished user.
 */
package com.lorvania.app.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.Screens;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.bean.request.InsertArchivesRequest;
import com.lorvania.app.bean.request.InsertRecordOfUserRequest;
import com.lorvania.app.bean.request.ParticipateInRequest;
import com.lorvania.app.bean.request.RealNameCheckRequest;
import com.lorvania.app.bean.request.UpdateCheckStatusRequest;
import com.lorvania.app.bean.request.UpdateCustomInforRequest;
import com.lorvania.app.bean.request.UploadHeightRequest;
import com.lorvania.app.bean.request.UploadWeightRequest;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.LocalDate;

import static com.lorvania.app.MainTabs.api;
import static com.lorvania.app.MainTabs.call;
import static com.lorvania.app.MainTabs.login;
import static com.lorvania.app.MainTabs.refreshUser;
import static com.lorvania.app.MainTabs.start;
import static com.lorvania.app.MainTabs.tab;
import static org.junit.Assert.assertEquals;

/** Screenshots of the main screen with its drawer open and of each tab, for a user with data (target/screenshots/). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenshotsTest {

    private static String day(int daysAgo) {
        // LocalDate.toString gives yyyy-MM-dd, and replacing the dashes gives the yyyy/MM/dd form
        // sent in the requests.
        return LocalDate.now().minusDays(daysAgo).toString().replace('-', '/');
    }

    private static void shot(MainTabsFragmentActivity a, String name) throws Exception {
        Screens.capture(a, new File("target/screenshots/" + name + ".png"));
    }

    @Test
    public void mainScreenDrawerAndEveryTab() throws Exception {
        String phone = "13870077001";
        int custID = login(phone).getLoginInfo().getCustID();
        call(api().realNameCheck(new RealNameCheckRequest("", "林小雨", "330106201001011234", "", "杭州")));
        // Approves the real-name application (type 1) submitted just before.
        Backend.server().approveApplication(phone, 1);
        call(api().updateCustomInfor(new UpdateCustomInforRequest(9, "", "", new UpdateCustomInforRequest.HeadPictureBean(""),
                "林小雨", "小雨", phone, 1, "", 2, "杭州", "", "")));
        // Five weekly records at 28, 21, 14, 7 and 0 days ago. The first eye's value worsens from
        // -0.75 to -1.5, and the second value is always 0.25 lower. Heights go from 128 to 130 in
        // steps of 0.5, and weights from 26 to 27.2 in steps of 0.3.
        double[] sph = {-0.75, -1.0, -1.0, -1.25, -1.5};
        for (int i = 0; i < sph.length; i++) {
            int daysAgo = 28 - 7 * i;
            call(api().insertRecordOfUser(new InsertRecordOfUserRequest(day(daysAgo), 58, "180", -0.25, sph[i], "", "C", "175",
                    -0.5, sph[i] - 0.25)));
            call(api().uploadHeight(new UploadHeightRequest(day(daysAgo), 128 + i * 0.5)));
            call(api().uploadWeight(new UploadWeightRequest(day(daysAgo), 26 + i * 0.3)));
            // Axis values rise by 0.05 each week (23.2 to 23.4 and 23.4 to 23.6), while sight
            // values fall by 0.1 (5.0 to 4.6 and 4.9 to 4.5).
            call(api().insertRecordOfUserAxis(new InsertRecordOfUserRequest(day(daysAgo), 23.2 + i * 0.05, "A", 23.4 + i * 0.05, "")));
            call(api().insertRecordOfUserSight(new InsertRecordOfUserRequest(day(daysAgo), 5.0 - i * 0.1, "", "S", 4.9 - i * 0.1)));
        }
        // An archive is uploaded with a short base64 payload, so the archive view has an entry.
        call(api().insertArchives(new InsertArchivesRequest("1", "aGVsbG8=")));
        // Sets the daily check start to 19:30.
        call(api().setEarlyWarning(new EarlyWarningRequest(custID, "19:30", -1, -1, null)));
        call(api().setParticipateIn(new ParticipateInRequest(1)));
        call(api().updateCheckStatus(new UpdateCheckStatusRequest(1)));
        // Marking the user paid lets the doctor tab open, and two doctor asks are added on the
        // server.
        Backend.server().setPaid(phone);
        Backend.server().addDoctorAsk(phone, 2);
        // Reloads the local user, so the screen sees everything set on the server above.
        refreshUser();
        // Marks the intro as seen, which hides the intro image, as asserted right after start.
        RuntimeEnvironment.getApplication().getSharedPreferences("isfristin", Context.MODE_PRIVATE).edit().putString("isfrist", "1").commit();

        MainTabsFragmentActivity a = start().get();
        assertEquals(View.GONE, a.findViewById(R.id.intro_img).getVisibility());
        Backend.await(() -> ((TextView) a.findViewById(R.id.fragment_home_top_f1_text1)).getText().length() > 0);
        shot(a, "tab-0");
        a.findViewById(R.id.home_fragment_topleft_btn).performClick();
        // The drawer slides as frames are drawn, so a second of frames passes before the shot.
        MainTabsFragmentActivityTest.frames(a);
        shot(a, "main-drawer");
        a.findViewById(R.id.main_head_close).performClick();
        MainTabsFragmentActivityTest.frames(a);

        tab(a, R.id.tabs_button_id_1);
        Backend.await(() -> ((RecyclerView) a.findViewById(R.id.fragment_dongtai_recyclerView)).getAdapter().getItemCount() > 0);
        shot(a, "tab-1");
        tab(a, R.id.tabs_button_id_2);
        Backend.await(() -> ((TextView) a.findViewById(R.id.tv_rankmyself)).getText().length() > 0);
        shot(a, "tab-2");
        tab(a, R.id.tabs_button_id_3);
        Backend.await(() -> a.findViewById(R.id.fragment_dangan_chartview3_nodata_view).getVisibility() == View.GONE);
        shot(a, "tab-3");
        // The second chart sits lower in the tab. The loop walks up from it to the first ancestor
        // that can scroll down, then scrolls that ancestor by a very large offset to bring the
        // bottom into view.
        View chart = a.findViewById(R.id.fragment_dangan_chartview2);
        while (!chart.canScrollVertically(1)) {
            chart = (View) chart.getParent();
        }
        chart.scrollTo(0, 100000);
        shot(a, "tab-3-refraction-axis");
        tab(a, R.id.tabs_button_id_5);
        // A chat text is delivered from sender "666666" to the user's custID, so the chat list has
        // a row to show.
        V2TIMManager.getMessageManager().deliverC2CTextMessage("666666", String.valueOf(custID), "请按时上传矫正视力报告");
        Backend.await(() -> ((ListView) a.findViewById(R.id.chat_message_list)).getAdapter().getCount() > 0);
        shot(a, "tab-5");
        tab(a, R.id.tabs_button_id_6);
        // The last tab is captured straight away, without a wait.
        shot(a, "tab-6");
    }
}
