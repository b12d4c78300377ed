/*
 * Drives the record-adding screen once for each record kind, choosing the kind through the
 * showType extra. It checks the screen's field-by-field validation and the records the server
 * lists afterwards. The FIELDS rows, the values arrays and the messages arrays share one index per
 * kind, so their order must match. The picture tests open the picture viewer and the archive grid
 * with prepared data and check what they display.
 */
package com.lorvania.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvania.app.Backend;
import com.lorvania.app.PickedPhoto;
import com.lorvania.app.R;
import com.lorvania.app.api.RequestApi;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.HeightOrWeightResponse;
import com.lorvania.app.bean.RecordResponse;
import com.lorvania.app.bean.request.HeightOrWeightRequest;
import com.lorvania.app.bean.request.InsertArchivesRequest;
import com.lorvania.app.utils.ImageBase64Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.tikeyc.tnineplacegridviewlibrary.TNinePlaceGridView.TNinePlaceGridView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding height, weight, refraction, axial length and sight records; the record pictures and archive pictures. */
@RunWith(RobolectricTestRunner.class)
public class DanganScreensTest {

    /**
     * Each setUp takes the next suffix. Starting at 10 keeps it two digits from the first login
     * on.
     */
    private static int next = 10;
    private final Context app = RuntimeEnvironment.getApplication();
    private final RequestApi api = RetrofitFactory.getInstance();

    @Before
    public void setUp() {
        Backend.server();
        RetrofitFactory.clearCookies();
        // The prefix is followed by 10, 11 and so on, which gives each test its own account, so
        // the lists read below hold only that test's records.
        Backend.login("139990040" + next++);
    }

    /**
     * showType picks the kind by its index in FIELDS: 0 height, 1 weight, 2 refraction, 3 axial
     * length, 4 sight.
     */
    private DanganAddItemActivity open(int showType) {
        return Robolectric.buildActivity(DanganAddItemActivity.class,
                new Intent(app, DanganAddItemActivity.class).putExtra("showType", showType)).setup().get();
    }

    /**
     * Collects NumberPickers in depth-first order; pickDate relies on that order being year,
     * month, day.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns the date picker's year, month and day wheels to 2026-03-05 and confirms. */
    private static void pickDate(Activity screen) {
        screen.findViewById(R.id.linear_choosedate).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, wheels);
        wheels.get(0).setValue(2026);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(5);
        Backend.withText(picker, "确定").performClick();
        // The screen shows the date with slashes and a two-digit month and day, while the server
        // returns it with dashes, as the height assertion shows.
        assertEquals("2026/03/05", ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
    }

    /** Types the values into the fields, submits and waits for the toast. */
    private static void submit(Activity screen, int[] fields, String[] values, String toast) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        // Clears toasts first, so an equal toast from an earlier submit can't satisfy the wait at
        // once.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * One row per record kind, in showType order. Within a row, fields appear in the order the
     * screen asks for missing ones.
     */
    private static final int[][] FIELDS = {
            {R.id.et_height}, {R.id.et_weight},
            {R.id.et_tongju, R.id.et_left_yanqiujing, R.id.et_left_zhujing, R.id.et_left_zhouwei,
                    R.id.et_right_yanqiujing, R.id.et_right_zhujing, R.id.et_right_zhouwei},
            {R.id.et_left_yanzhou_length, R.id.et_right_yanzhou_length},
            {R.id.et_left_quguangdu, R.id.et_right_quguangdu}};

    @Test
    public void recordsOfEachKindAreUploadedAndListed() {
        String[][] values = {{"132.5"}, {"30.2"}, {"62.5", "+1.25", "-0.50", "180", "-1.00", "-0.25", "90"},
                {"23.5", "23.7"}, {"0.8", "1.0"}};
        for (int kind = 0; kind < FIELDS.length; kind++) {
            DanganAddItemActivity add = open(kind);
            pickDate(add);
            // Refraction is the only kind given a photo, picked before submitting; its picture URL
            // is checked below.
            if (kind == 2) {
                PickedPhoto.pick(add, add.findViewById(R.id.yanguang_photo));
            }
            submit(add, FIELDS[kind], values[kind], "上传成功");
        }
        // The request is made with the height type, yet the answer carries both lists, so weight
        // is read from the same answer.
        HeightOrWeightResponse bars = api.getHeightOrWeightList(new HeightOrWeightRequest(HeightOrWeightRequest.getType_H))
                .blockingFirst().getData();
        assertEquals(132.5, bars.getHeightList().get(0).getY(), 0);
        assertEquals("2026-03-05", bars.getHeightList().get(0).getEntryDate());
        assertEquals(30.2, bars.getWeightList().get(0).getY(), 0);
        RecordResponse refraction = api.getRecordList().blockingFirst().getData().get(0);
        // The pupil distance typed as 62.5 comes back as the whole number 63.
        assertEquals(63, refraction.getPD());
        assertEquals(1.25, refraction.getLeftSPH(), 0);
        // Values map by position: the second value, +1.25, comes back as left SPH 1.25, and the
        // sixth, -0.25, as right CYL. The axis comes back as text.
        assertEquals(-0.25, refraction.getRightCYL(), 0);
        assertEquals("180", refraction.getLeftAxis());
        assertTrue(refraction.getPicURL().endsWith(".jpg"));
        // Axial-length records give the right eye's length through getRightAxis, and sight records
        // give the left eye's sight through getLeftSPH.
        assertEquals(23.7, api.getRecordAxisList().blockingFirst().getData().get(0).getRightAxis(), 0);
        assertEquals(0.8, api.getRecordSightList().blockingFirst().getData().get(0).getLeftSPH(), 0);
    }

    @Test
    public void missingFieldsAreAskedForAndTheServersRefusalIsShown() {
        String[][] missing = {{"请输入身高"}, {"请输入体重"},
                {"请输入瞳距", "请输入左眼球镜", "请输入左眼柱镜", "请输入左眼轴位", "请输入右眼球镜", "请输入右眼柱镜", "请输入右眼轴位"},
                {"请输入左眼眼轴长度", "请输入右眼眼轴长度"}, {"请输入左眼视力", "请输入右眼视力"}};
        for (int kind = 0; kind < FIELDS.length; kind++) {
            DanganAddItemActivity add = open(kind);
            // With nothing filled in, the screen asks for the date before any field.
            add.findViewById(R.id.btn_submit).performClick();
            assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
            pickDate(add);
            // Each submit names the first empty field, and filling it with "1" moves the next
            // submit on to the following field. So the messages must be listed in FIELDS order.
            for (int i = 0; i < FIELDS[kind].length; i++) {
                add.findViewById(R.id.btn_submit).performClick();
                assertEquals(missing[kind][i], ShadowToast.getTextOfLatestToast());
                ((EditText) add.findViewById(FIELDS[kind][i])).setText("1");
            }
        }
        DanganAddItemActivity height = open(0);
        pickDate(height);
        // A form with every field filled is still refused when the value is zero, so submit waits
        // for this refusal toast instead of the success one.
        submit(height, FIELDS[0], new String[]{"0"}, "请输入正确的数值");
    }

    @Test
    public void recordPicturesShowOneBigOnTap() {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("http://pic.example/1.jpg", "http://pic.example/2.jpg"));
        DanganPicViewActivity view = Robolectric.buildActivity(DanganPicViewActivity.class,
                new Intent(app, DanganPicViewActivity.class).putStringArrayListExtra("picList", pictures)).setup().get();
        assertEquals("共有2条档案数据", ((TextView) view.findViewById(R.id.tv_datacount)).getText().toString());

        RecyclerView grid = view.findViewById(R.id.activity_pic_recyclerview);
        // The grid is measured and laid out by hand at 1080x1920 so the adapter binds its rows and
        // position 1 has a view holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a picture hides the list and shows the picture large. Tapping the large view
        // hides it and brings the list back.
        assertEquals(View.GONE, view.findViewById(R.id.linear_list).getVisibility());
        view.findViewById(R.id.iv_showbig).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.linear_list).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iv_showbig).getVisibility());
    }

    @Test
    public void archivePicturesOfOneTypeFillTheGrid() {
        // The same tiny encoded image is uploaded three times: twice under type "3" and once under
        // "5".
        String jpeg = ImageBase64Utils.imageToBase64(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        api.insertArchives(new InsertArchivesRequest("3", jpeg)).blockingFirst();
        api.insertArchives(new InsertArchivesRequest("3", jpeg)).blockingFirst();
        api.insertArchives(new InsertArchivesRequest("5", jpeg)).blockingFirst();

        PicturesGirdActivity grid = Robolectric.buildActivity(PicturesGirdActivity.class,
                new Intent(app, PicturesGirdActivity.class).putExtra("title", "验光单").putExtra("type", "3")).setup().get();
        assertTrue(Backend.withText(grid.getWindow().getDecorView(), "验光单") != null);
        TNinePlaceGridView pictures = grid.findViewById(R.id.ninePlaceGridView);
        // Only the two type "3" pictures should fill the grid, leaving the type "5" one out. The
        // pictures arrive asynchronously, hence the wait.
        Backend.await(() -> pictures.getChildCount() == 2);
    }
}
