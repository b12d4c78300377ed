package com.lorvania.app;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Picks a photo as a user does: tap the screen's photo view, then PictureSelector answers with a JPEG of the test's own. */
public final class PickedPhoto {

    /** Taps the view (permissions granted) and hands the selector's result for a new JPEG back; returns the file. */
    public static File pick(Activity screen, View photoView) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        try {
            // forResult() is ignored within 800 ms (real clock) of the last one
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            File jpeg = File.createTempFile("photo", ".jpg", screen.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(jpeg)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photoView.performClick();
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull("no picture selector started", started);
            LocalMedia media = new LocalMedia();
            media.setPath(jpeg.getPath());
            media.setCompressPath(jpeg.getPath());
            media.setCompressed(true);
            media.setMimeType("image/jpeg");
            shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            return jpeg;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
