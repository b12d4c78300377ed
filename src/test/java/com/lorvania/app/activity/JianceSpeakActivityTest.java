/*
 * Robolectric tests of the voice-guided eye capture screen, run against the Backend test server.
 * They use a faked front camera, camcorder profiles, a shadow camera that returns a small JPEG and
 * counts its takes, and prompts that play for 2 s. Each test logs in, opens the screen and fires
 * the preview's surface callback itself. It then advances the main looper so prompts finish, and
 * triggers capture either by a word sent through EventManager.speak or by the camera button. The
 * assertions read the uploads the server recorded for the test's phone number, in order, where "L"
 * is the left eye and "R" the right; they also check the take count and the dialogs shown at the
 * end.
 */
package com.lorvania.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.speech.EventManager;
import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.shadows.JpegCameraShadow;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice-guided capture: prompt, left eye, prompt, right eye; photos go to nearUpload. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JpegCameraShadow.class)
public class JianceSpeakActivityTest {

    private ActivityController<JianceSpeakActivity> controller;
    private JianceSpeakActivity screen;

    @Before
    public void setUp() {
        Backend.server();
        RetrofitFactory.clearCookies();
        // All four permissions are granted up front, so the screen's camera, audio and storage
        // checks pass without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is registered as front-facing, and it is the only camera the screen can
        // find.
        ShadowCamera.addCameraInfo(0, front);
        // Adds one profile for every quality constant from QUALITY_LOW to QUALITY_2160P on camera
        // 0, so whichever quality the screen asks for exists. Each profile is 640x480 MPEG-4/H.264
        // at 30 fps.
        for (int q = CamcorderProfile.QUALITY_LOW; q <= CamcorderProfile.QUALITY_2160P; q++) {
            ShadowCamcorderProfile.addProfile(0, q, ShadowCamcorderProfile.createProfile(30, q,
                    MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 4_000_000, 30, 640, 480,
                    MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1));
        }
        // A 64x48 blue frame compressed to JPEG at quality 90 becomes the picture the shadow
        // camera hands back on each take.
        Bitmap face = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, out);
        JpegCameraShadow.jpeg = out.toByteArray();
        // The take counter is static, so it is reset before each test.
        JpegCameraShadow.takes = 0;
        // each voice prompt plays for 2 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private void open(String phone) {
        Backend.login(phone);
        controller = Robolectric.buildActivity(JianceSpeakActivity.class).setup();
        screen = controller.get();
        TextureView preview = find(screen.findViewById(R.id.activity_jiance_speak_center_camera), TextureView.class);
        // The test calls the TextureView's listener itself with a 1080x1920 surface, as if the
        // preview had become ready.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
    }

    private String step() {
        return ((TextView) screen.findViewById(R.id.activity_jiance_speak_step_layout_text1)).getText().toString();
    }

    /** Lets the prompt play to its end: the screen then listens for "OK" and arms the camera button. */
    private void promptEnds() {
        // While a prompt plays, the step text reads 请按语音指示操作. Advancing 2100 ms goes just past the
        // 2000 ms prompt length set in setUp, after which the text must have switched.
        assertEquals("请按语音指示操作", step());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("说\"OK\"或手动拍照", step());
    }

    /** Opens the check and takes the left eye on "OK"; the right-eye prompt then plays to its end. */
    private void toTheRightEye(String phone) {
        open(phone);
        promptEnds();
        EventManager.speak("OK");
        // The upload is asynchronous, so the test waits until the server holds one upload for this
        // phone.
        Backend.await(() -> Backend.server().nearUploads(phone).size() == 1);
        // Advancing 1.5 s moves the screen on to the right-eye prompt, which promptEnds then
        // expects to be playing and lets finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        promptEnds();
    }

    private static UserInfoResponse serverUser() {
        return RetrofitFactory.getInstance().checkSession().blockingFirst().getData();
    }

    @Test
    public void okForTheLeftEyeAndTheButtonForTheRightCompleteACheck() {
        String phone = "13880080001";
        toTheRightEye(phone);
        // The button takes the right eye, which completes the check and brings up the finish
        // dialog.
        screen.findViewById(R.id.cameraButton).performClick();
        Dialog done = dialog();

        done.findViewById(R.id.activity_dialog_13_confirmbtn).performClick();
        assertTrue(screen.isFinishing());
        // Exactly two pictures were taken and uploaded, left before right.
        assertEquals(Arrays.asList("L", "R"), Backend.server().nearUploads(phone));
        assertEquals(2, JpegCameraShadow.takes);
        assertEquals(1, serverUser().getHaveResult());
        assertEquals(2, serverUser().getCheckCountInWeek());
    }

    @Test
    public void buttonWaitsForThePromptLeftUploadIsRetriedAndAFailedRightUploadEndsInTheErrorDialog() {
        String phone = "13880080002";
        open(phone);
        promptEnds();
        EventManager.speak("好的");                               // not "OK": no picture
        // Arms two failures of nearUpload before the press, so the left-eye picture only gets
        // through after retries.
        Backend.server().failNext("nearUpload", 2);
        screen.findViewById(R.id.cameraButton).performClick();
        Backend.await(() -> Backend.server().nearUploads(phone).size() == 1);   // the third try went through
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        screen.findViewById(R.id.cameraButton).performClick();   // the right-eye prompt still plays
        promptEnds();
        // In this test a single failure on the right eye ends in the error dialog, and no "R" is
        // recorded.
        Backend.server().failNext("nearUpload", 1);
        EventManager.speak("OK");
        Dialog failed = dialog();

        assertEquals("网络异常，检测失败， 请重新检测",
                ((TextView) failed.findViewById(R.id.activity_dialog_12_text)).getText().toString());
        failed.findViewById(R.id.activity_dialog_12_confirmbtn).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("L"), Backend.server().nearUploads(phone));
        // One take per eye: the non-"OK" word and the button pressed during a prompt took no
        // picture, while the failed right upload still took one.
        assertEquals(2, JpegCameraShadow.takes);
    }

    @Test
    public void leavingMidCheckStopsThePromptAndComingBackStartsAgainFromTheLeftEye() {
        String phone = "13880080003";
        toTheRightEye(phone);
        // Leaving and returning while the right eye is due sends the screen back to the left-eye
        // prompt.
        controller.pause().resume();
        screen.findViewById(R.id.cameraButton).performClick();   // the left-eye prompt plays: no picture
        controller.pause();
        // More than a whole prompt's length passes while paused.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("请按语音指示操作", step());                     // no listening in the background
        controller.resume();
        promptEnds();
        EventManager.speak("OK");
        // The second upload is again "L", which shows that the restart captured the left eye
        // rather than resuming at the right.
        Backend.await(() -> Backend.server().nearUploads(phone).size() == 2);
        assertEquals(Arrays.asList("L", "L"), Backend.server().nearUploads(phone));
    }

    private static Dialog dialog() {
        // Dialogs appear after asynchronous work, so the helper waits until the latest one exists
        // and is showing.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A depth-first search that returns v itself if it matches, otherwise the first match among
     * its children in order, or null. Leaves that are not ViewGroups never enter the loop.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
