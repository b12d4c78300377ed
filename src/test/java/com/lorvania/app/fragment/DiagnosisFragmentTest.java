/*
 * Tests the diagnosis archive tab from picking a photo to viewing it. A user is logged in, set to
 * participate with setParticipateIn(1) and given one generated JPEG served by a media-store
 * provider. The photo is picked in the PictureSelector gallery and uploaded for one archive type.
 * The first test checks the six type rows, that the upload's create block runs off the main
 * thread, the done toast, and that the type's grid screen gets type and title and shows one
 * picture. The second test clears the session cookies before uploading and expects the failure
 * toast.
 */
package com.lorvania.app.fragment;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.activity.PicturesGirdActivity;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.request.ParticipateInRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

import static com.lorvania.app.MainTabs.api;
import static com.lorvania.app.MainTabs.call;
import static com.lorvania.app.MainTabs.login;
import static com.lorvania.app.MainTabs.refreshUser;
import static com.lorvania.app.MainTabs.start;
import static com.lorvania.app.MainTabs.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Diagnosis archive (tab 6): the six archive types, a picture picked in the gallery and uploaded, the type's picture grid. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisFragmentTest {

    /** The device's media store holding one photo (the gallery pages with an offset: only page 0 has it). */
    public static class OnePhotoMediaStore extends ContentProvider {
        /**
         * Written by diagnosisTab before the provider is created; query and openFile read it, so
         * it must be set first.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // The gallery pages through the SQL LIMIT argument. An offset starting with a nonzero
            // digit is a later page and gets an empty cursor: "limit 60 offset 0" returns the row,
            // "limit 60 offset 60" does not.
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            boolean later = limit != null && limit.matches(".*offset\\s+[1-9].*");
            // The cursor's columns follow the requested projection, so the same code answers count
            // queries and row queries.
            MatrixCursor c = new MatrixCursor(projection);
            if (!later) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    String col = projection[i].toLowerCase();
                    // Each column is filled by its lowercased name. Any name containing "count"
                    // gives 1, _id and bucket_id give 7, width and height give 200, and _data,
                    // _size and the display names come from the photo file. Unknown columns are
                    // null.
                    row[i] = col.contains("count") ? (Object) 1 : col.equals("_id") || col.equals("bucket_id") ? (Object) 7L
                            : col.equals("_data") ? photo.getAbsolutePath() : col.equals("mime_type") ? "image/jpeg"
                            : col.equals("width") || col.equals("height") ? (Object) 200 : col.equals("_size") ? (Object) photo.length()
                            : col.equals("_display_name") || col.equals("bucket_display_name") ? photo.getName() : null;
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A query without a Bundle has no LIMIT, so it is treated as the first page.
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every URI opens the same photo file, read-only.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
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

    /**
     * Measures and lays out the list at 720x2400 px before looking up the holder, so rows up to
     * that height are bound. A position outside that height has no holder.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs the phone in with one photo in the media store and opens the diagnosis tab. */
    private static MainTabsFragmentActivity diagnosisTab(String phone) throws Exception {
        login(phone);
        // Participation is set and the user refreshed before start, so the tab is built for the
        // updated user.
        call(api().setParticipateIn(new ParticipateInRequest(1)));
        refreshUser();
        // Storage and camera permissions are granted before the gallery is used, so no permission
        // request stands in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OnePhotoMediaStore.photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "report.jpg");
        // Fills a 200x200 gradient: x gives red, y gives green and (x*y) & 0xff gives blue. For
        // example, pixel (10, 20) becomes rgb(10, 20, 200).
        Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                bmp.setPixel(x, y, Color.rgb(x, y, (x * y) & 0xff));
            }
        }
        try (FileOutputStream out = new FileOutputStream(OnePhotoMediaStore.photo)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers the provider under the "media" authority, so media queries in the test reach
        // it.
        Robolectric.buildContentProvider(OnePhotoMediaStore.class).create("media");

        MainTabsFragmentActivity a = start().get();
        tab(a, R.id.tabs_button_id_6);
        return a;
    }

    /** Taps the upload button of the type's row, picks the photo in the gallery and taps OK. */
    private static void uploadPhoto(MainTabsFragmentActivity a, RecyclerView types, int position) {
        // Sets the library's static lastClickTime back to 0 before the tap, since static state
        // outlives one test and one helper call.
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        row(types, position).findViewById(R.id.fragment_diagnosis_item_layout_icon2).performClick();
        // The upload button starts the gallery. Its intent is used to build and set up a real
        // PictureSelectorActivity.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, gallery).setup().get();
        RecyclerView photos = selector.findViewById(com.luck.picture.lib.R.id.picture_recycler);
        // Waits until the gallery adapter holds more than one item, because the photo is checked
        // at position 1.
        Backend.await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 1);
        row(photos, 1).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        ShadowLooper.idleMainLooper();
        // OK returns the checked photo to the diagnosis screen, which then starts the upload.
        selector.findViewById(com.luck.picture.lib.R.id.picture_tv_ok).performClick();
    }

    @Test
    public void aPhotoPickedForAnArchiveTypeIsUploadedAndShownInItsGrid() throws Exception {
        MainTabsFragmentActivity a = diagnosisTab("13870076001");
        RecyclerView types = a.findViewById(R.id.fragment_dongtai_recyclerView);
        assertEquals(6, types.getAdapter().getItemCount());
        assertEquals("主观屈光报告(未散瞳)", ((TextView) row(types, 2).findViewById(R.id.fragment_diagnosis_item_layout_title)).getText().toString());
        assertEquals("请上传眼轴检测报告", ((TextView) row(types, 4).findViewById(R.id.fragment_diagnosis_item_layout_txt1)).getText().toString());

        // the picked photos are read and encoded in the upload's create block: off the UI thread
        List<Boolean> readOnMain = new CopyOnWriteArrayList<>();
        // While the hook is set, every subscription to an Observable.create source records whether
        // it runs on the main looper. The hook is cleared after the toast. The check then expects
        // exactly one such subscription, made off the main thread.
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> {
            if (source instanceof ObservableCreate) {
                readOnMain.add(Looper.getMainLooper().isCurrentThread());
            }
            return observer;
        });
        uploadPhoto(a, types, 4);
        Backend.await(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        RxJavaPlugins.setOnObservableSubscribe(null);
        assertEquals(List.of(false), readOnMain);

        row(types, 4).findViewById(R.id.fragment_diagnosis_item_layout_icon1).performClick();
        Intent grid = shadowOf(a).getNextStartedActivity();
        assertEquals(PicturesGirdActivity.class.getName(), grid.getComponent().getClassName());
        // The type at row 4 is passed as "5", and its title is the report name without the upload
        // prompt.
        assertEquals("5", grid.getStringExtra("type"));
        assertEquals("眼轴检测报告", grid.getStringExtra("title"));
        PicturesGirdActivity g = Robolectric.buildActivity(PicturesGirdActivity.class, grid).setup().get();
        ViewGroup nine = g.findViewById(R.id.ninePlaceGridView);
        // The grid loads the type's pictures asynchronously; one child is the single uploaded
        // photo.
        Backend.await(() -> nine.getChildCount() == 1);
    }

    @Test
    public void anUploadTheServerRefusesIsNotReportedDone() throws Exception {
        MainTabsFragmentActivity a = diagnosisTab("13870076002");
        // Cookies are cleared after the tab is open, so the upload goes out without a session and
        // must end in the failure toast, not the done one.
        RetrofitFactory.clearCookies(); // the session has ended
        uploadPhoto(a, a.findViewById(R.id.fragment_dongtai_recyclerView), 4);
        Backend.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
