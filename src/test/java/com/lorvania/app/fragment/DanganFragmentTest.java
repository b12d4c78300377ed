/*
 * Drives the records tab against the test backend. Records are posted through the API before the
 * activity starts, so the tab's first load sees them. The first test waits until all four no-data
 * views are hidden, then checks several things: the height chart data, the height/weight toggle,
 * the chart-2 menu choosing 柱镜, the showType each add button passes, and that each picture link
 * opens the viewer with one server URL. The second test makes the list request fail once and
 * checks that switching to weight still shows the weight title and the no-data view.
 */
package com.lorvania.app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.activity.DanganAddItemActivity;
import com.lorvania.app.activity.DanganPicViewActivity;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.bean.HeightOrWeightResponse;
import com.lorvania.app.bean.request.InsertRecordOfUserRequest;
import com.lorvania.app.bean.request.UploadHeightRequest;
import com.lorvania.app.view.DanganChartView0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.lorvania.app.MainTabs.api;
import static com.lorvania.app.MainTabs.call;
import static com.lorvania.app.MainTabs.login;
import static com.lorvania.app.MainTabs.start;
import static com.lorvania.app.MainTabs.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Records (tab 3): the four charts from what the user recorded, the height/weight toggle, SPH/CYL menu, add buttons, pictures. */
@RunWith(RobolectricTestRunner.class)
public class DanganFragmentTest {

    /**
     * Base64 picture payload. Only some records carry it and one refraction record sends an empty
     * string instead, so each picture list below holds exactly one entry.
     */
    private static final String PIC = Base64.encodeToString("a photo of a report".getBytes(), Base64.DEFAULT);

    private static String text(MainTabsFragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, runs queued main-looper work so the click handlers finish, and returns the next
     * started activity, or null if none was started.
     */
    private static Intent click(MainTabsFragmentActivity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void chartsShowTheRecordsAndTheButtonsOpenTheirScreens() {
        login("13870073001");
        // Two heights three months apart give two points; the later one, 133.0, is checked at
        // index 1.
        call(api().uploadHeight(new UploadHeightRequest("2026/09/01", 131.5)));
        call(api().uploadHeight(new UploadHeightRequest("2026/12/01", 133.0)));
        // Of the two refraction records only the first carries PIC; the axis and sight records
        // carry it too.
        call(api().insertRecordOfUser(new InsertRecordOfUserRequest("2026/10/01", 58, "180", -0.5, -1.25, PIC, "C", "175", -0.75, -1.5)));
        call(api().insertRecordOfUser(new InsertRecordOfUserRequest("2026/11/01", 58, "180", -0.5, -1.5, "", "C", "175", -0.75, -1.75)));
        call(api().insertRecordOfUserAxis(new InsertRecordOfUserRequest("2026/11/02", 23.4, "A", 23.6, PIC)));
        call(api().insertRecordOfUserSight(new InsertRecordOfUserRequest("2026/11/03", 0.8, PIC, "S", 0.6)));
        // The activity starts only after all records are stored, so the tab's first load returns
        // them.
        MainTabsFragmentActivity a = start().get();
        tab(a, R.id.tabs_button_id_3);
        View[] noData = {a.findViewById(R.id.fragment_dangan_chartview0_nodata_view), a.findViewById(R.id.fragment_dangan_chartview1_nodata_view),
                a.findViewById(R.id.fragment_dangan_chartview2_nodata_view), a.findViewById(R.id.fragment_dangan_chartview3_nodata_view)};
        // Charts load asynchronously; all four no-data views turning GONE means each chart
        // received data.
        Backend.await(() -> noData[0].getVisibility() == View.GONE && noData[1].getVisibility() == View.GONE
                && noData[2].getVisibility() == View.GONE && noData[3].getVisibility() == View.GONE);
        assertEquals("身高(CM)", text(a, R.id.fragment_dangan_chartview_top_text));
        List<HeightOrWeightResponse.HeightOrWeightBean> heights =
                ((DanganChartView0) a.findViewById(R.id.fragment_dangan_chartview0)).getDataResp().getHeightList();
        assertEquals(133.0, heights.get(1).getY(), 0);
        // While height is selected, the height/weight add button passes showType 0.
        assertEquals(0, click(a, R.id.fragment_dangan_btn_addhorw).getIntExtra("showType", -1));

        // No weight was recorded, so after the toggle chart 0 shows its no-data view again.
        a.findViewById(R.id.fragment_dangan_radio0_btn1).performClick();
        assertEquals("体重(kg)", text(a, R.id.fragment_dangan_chartview_top_text));
        assertEquals(View.VISIBLE, noData[0].getVisibility());

        // The head button opens a menu dialog; picking 柱镜 must update both the chart title and the
        // button label.
        a.findViewById(R.id.fragment_dangan_chartview2_headbtn).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        Backend.withText(menu.getWindow().getDecorView(), "柱镜").performClick();
        assertEquals("柱镜", text(a, R.id.fragment_dangan_chartview2_top_text));
        assertEquals("柱镜", text(a, R.id.fragment_dangan_chartview2_headbtn_text));
        // Runs work queued by the menu choice before the add buttons are clicked.
        ShadowLooper.idleMainLooper();

        int[] adds = {R.id.fragment_dangan_btn_addhorw, R.id.fragment_dangan_btn_yanguang, R.id.fragment_dangan_btn_yanzhou,
                R.id.fragment_dangan_btn_shili};
        // Weight is selected now, so the first button passes 1 instead of the 0 seen for height;
        // the other three pass 2, 3 and 4.
        int[] showTypes = {1, 2, 3, 4};
        for (int i = 0; i < adds.length; i++) {
            Intent add = click(a, adds[i]);
            assertEquals(DanganAddItemActivity.class.getName(), add.getComponent().getClassName());
            assertEquals(showTypes[i], add.getIntExtra("showType", -1));
        }
        for (int link : new int[]{R.id.linear_shili_pic, R.id.linear_yanguang_pic, R.id.linear_yanzhou_pic}) {
            Intent pics = click(a, link);
            assertEquals(DanganPicViewActivity.class.getName(), pics.getComponent().getClassName());
            ArrayList<String> list = pics.getStringArrayListExtra("picList");
            assertEquals(1, list.size());
            // The picture comes back as a server URL with a numeric .jpg name, not as the Base64
            // that was sent.
            assertTrue(list.get(0), list.get(0).matches("http://.*/files/\\d+\\.jpg"));
        }
    }

    @Test
    public void switchingToWeightAfterAFailedLoadShowsNoData() {
        login("13870073002");
        MainTabsFragmentActivity a = start().get();
        // Makes one GetHeightOrWeightList request fail. It is armed after start but before the tab
        // opens, so the tab's own load is the one that fails.
        Backend.server().failNext("GetHeightOrWeightList", 1);
        // Toasts are reset so the wait below only matches the error toast from this load.
        ShadowToast.reset();
        tab(a, R.id.tabs_button_id_3);
        Backend.await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // With no data loaded, the toggle must still switch the title and show the no-data view.
        a.findViewById(R.id.fragment_dangan_radio0_btn1).performClick();
        assertEquals("体重(kg)", text(a, R.id.fragment_dangan_chartview_top_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment_dangan_chartview0_nodata_view).getVisibility());
    }
}
