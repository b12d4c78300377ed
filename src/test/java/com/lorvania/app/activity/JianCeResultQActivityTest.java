/*
 * Seeds three refraction records for a new user, opens either the per-check result list or the
 * weekly list, and compares each row's texts, joined by spaces, with expected values. The expected
 * rows fix the arithmetic. A change is the difference from the earlier value in hundredths of a
 * diopter. The percentage is that change divided by the size of the earlier value.
 */
package com.lorvania.app.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.request.InsertRecordOfUserRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The result lists: each check against the one before (GetCurveDetail), and the weekly change (getSPHOfWeek). */
@RunWith(RobolectricTestRunner.class)
public class JianCeResultQActivityTest {

    @Before
    public void setUp() {
        Backend.server();
        RetrofitFactory.clearCookies();
    }

    /** Three refraction records (SPH, no CYL) on a Monday and the next two weeks. */
    private static void records(String phone) {
        Backend.login(phone);
        // Each pair is left SPH, then right SPH. The first date is a Monday and the other two fall
        // in the two weeks after it.
        double[][] sph = {{-1.00, -1.00}, {-1.25, -0.75}, {-1.25, -0.50}};
        String[] dates = {"2026-11-02", "2026-11-11", "2026-11-19"};
        for (int i = 0; i < 3; i++) {
            RetrofitFactory.getInstance().insertRecordOfUser(new InsertRecordOfUserRequest(dates[i], 0, "", 0,
                    sph[i][0], "", "C", "", 0, sph[i][1])).blockingFirst();
        }
    }

    private static Activity list(Class<? extends Activity> type) {
        Activity screen = Robolectric.buildActivity(type).setup().get();
        TextView count = screen.findViewById(R.id.tv_jianceresult_count);
        // Waits for both the count text and all three rows, so that row() can read every row by
        // its child index.
        Backend.await(() -> count.getText().length() > 0 && ((RecyclerView) screen.findViewById(R.id.rv_jianceresult)).getChildCount() == 3);
        assertEquals("共3条检测数据", count.getText().toString());
        return screen;
    }

    private static String row(Activity screen, int position, int... ids) {
        View row = ((RecyclerView) screen.findViewById(R.id.rv_jianceresult)).getChildAt(position);
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(out.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
        return out.toString();
    }

    private static int background(Activity screen, int position, int id) {
        View row = ((RecyclerView) screen.findViewById(R.id.rv_jianceresult)).getChildAt(position);
        // Reads which drawable resource the background was inflated from, using Robolectric's
        // drawable shadow.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void detailListsEachCheckNewestFirst() {
        records("13880083001");
        Activity screen = list(JianCeResultQActivity.class);
        int[] ids = {R.id.tv_jianceq_date, R.id.tv_jianceq_day, R.id.tv_jianceq_left_value, R.id.tv_jianceq_left_increase,
                R.id.tv_jianceq_right_value, R.id.tv_jianceq_right_increase};
        // Newest first. The right eye goes from -0.75 to -0.50, which is +25度, and 0.25/0.75 gives
        // 33.33%. The left eye stays at -1.25, so 0度 and 0%.
        assertEquals("2026-11-19 星期四 0度 0% +25度 33.33%", row(screen, 0, ids));
        // Left goes from -1.00 to -1.25, which is -25度 and 25.0%; right goes from -1.00 to -0.75,
        // which is +25度 and 25.0%.
        assertEquals("2026-11-11 星期三 -25度 25.0% +25度 25.0%", row(screen, 1, ids));
        // The oldest check has nothing before it, so it shows 0度 and 完成 in place of a percentage.
        assertEquals("2026-11-02 星期一 0度 完成 0度 完成", row(screen, 2, ids));
        assertEquals(R.drawable.tv_red_shape, background(screen, 1, R.id.linear_baifenbi1));
        assertEquals(R.drawable.tv_gray_shape, background(screen, 1, R.id.linear_baifenbi2));
    }

    @Test
    public void weeklyListShowsTheChangeOfEachWeek() {
        records("13880083002");
        Activity screen = list(JianCeResultZActivity.class);
        int[] ids = {R.id.tv_jianceq_date, R.id.tv_jianceq_left_value, R.id.tv_jianceq_right_value};
        // Each week is labelled by its Monday. The second week goes left -1.00 to -1.25 and right
        // -1.00 to -0.75; the third week changes only the right eye.
        assertEquals("2026-11-02 0度 0度", row(screen, 0, ids));
        assertEquals("2026-11-09 -25度 +25度", row(screen, 1, ids));
        assertEquals("2026-11-16 0度 +25度", row(screen, 2, ids));
    }

    @Test
    public void weeklyListShowsAFailedRequest() {
        Backend.login("13880083003");
        // The server is told to fail the next getSPHOfWeek request once, and the screen must
        // answer with the network-error toast.
        Backend.server().failNext("getSPHOfWeek", 1);
        Robolectric.buildActivity(JianCeResultZActivity.class).setup();
        Backend.await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
