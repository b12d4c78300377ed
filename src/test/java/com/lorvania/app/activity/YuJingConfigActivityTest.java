/*
 * Tests the early-warning settings screen and several of its pages against the backend. These are
 * the voice switch and its eight rows, the reset that clears time, voice and glasses, the light
 * meter that follows the light sensor, and the check-time and glasses pages. The tests expect each
 * setting in the stored user right after the tap, and they wait for the server copy through
 * serverUser. Each test that needs a user logs in its own fixed number.
 */
package com.lorvania.app.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.lorvania.app.Backend;
import com.lorvania.app.R;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.bean.request.EarlyWarningRequest;
import com.lorvania.app.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Warning settings: the voice switch, the eight pages, reset; light meter, check time, glasses. */
@RunWith(RobolectricTestRunner.class)
public class YuJingConfigActivityTest {

    /**
     * No login happens here: tests that need a user log in themselves, and the check-time test
     * without a user relies on that.
     */
    @Before
    public void setUp() {
        Backend.server();
        RetrofitFactory.clearCookies();
    }

    /**
     * Reads the user as the server now holds it, blocking until the server answers.
     */
    private static UserInfoResponse serverUser() {
        return RetrofitFactory.getInstance().checkSession().blockingFirst().getData();
    }

    @Test
    public void voiceSwitchIsSavedAndEachRowOpensItsPage() {
        Backend.login("13880082001");
        YuJingConfigActivity config = Robolectric.buildActivity(YuJingConfigActivity.class).setup().get();
        Switch voice = config.findViewById(R.id.activity_yujing_config_switch);
        // A freshly logged-in user starts with voice off.
        assertFalse(voice.isChecked());
        voice.performClick();
        assertEquals(1, UserManager.readUser().getIsVoice());
        Backend.await(() -> serverUser().getIsVoice() == 1);

        // Rows and pages are paired by index: tapping 谁适合用 must start YuJingJ1Activity, and so on
        // up to 诊查档案 and YuJingJ8Activity.
        String[] rows = {"谁适合用", "预警设置", "背景光线", "检测时间", "怎么检测", "医师建议", "近视干预", "诊查档案"};
        Class<?>[] pages = {YuJingJ1Activity.class, YuJingJ2Activity.class, YuJingJ3Activity.class, YuJingJ4Activity.class,
                YuJingJ5Activity.class, YuJingJ6Activity.class, YuJingJ7Activity.class, YuJingJ8Activity.class};
        for (int i = 0; i < rows.length; i++) {
            Backend.withText((View) voice.getParent(), rows[i]).performClick();   // not the title bar
            assertEquals(pages[i].getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void resetClearsTimeVoiceAndGlassesButOtherSettingsLeaveThemAlone() {
        UserInfoResponse user = Backend.login("13880082002");
        int custID = user.getLoginInfo().getCustID();
        // The first request sets the start time to 20:00. The second passes null and -1 for the
        // time, so the time stays 20:00 while warning turns on and glasses become G; its response
        // becomes the stored user.
        RetrofitFactory.getInstance().setEarlyWarning(new EarlyWarningRequest(custID, "20:00", -1, -1, null)).blockingFirst();
        // -1 and null leave the time alone
        UserManager.saveUser(RetrofitFactory.getInstance()
                .setEarlyWarning(new EarlyWarningRequest(custID, null, -1, 1, "G")).blockingFirst().getData());
        assertEquals("20:00", UserManager.readUser().getEffectiveStartTime());
        assertEquals(1, UserManager.readUser().getIsStartEarlyWarning());

        YuJingConfigActivity config = Robolectric.buildActivity(YuJingConfigActivity.class).setup().get();
        Switch voice = config.findViewById(R.id.activity_yujing_config_switch);
        // For this user the switch opens checked, so turning it off below is a visible change.
        assertTrue(voice.isChecked());
        Backend.withText(config.getWindow().getDecorView(), "重置预警设置").performClick();
        assertFalse(voice.isChecked());
        Backend.await(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));

        // Both the local copy and the server copy must be reset: empty time and glasses, with
        // warning and voice at 0.
        for (UserInfoResponse u : new UserInfoResponse[]{UserManager.readUser(), serverUser()}) {
            assertEquals("", u.getEffectiveStartTime());
            assertEquals(0, u.getIsStartEarlyWarning());
            assertEquals(0, u.getIsVoice());
            assertEquals("", u.getIsGlasses());
        }
        assertEquals("", RetrofitFactory.getInstance().getNextCheckTime().blockingFirst().getData().getNextCheckTime());
    }

    @Test
    public void lightMeterFollowsTheLightSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadow.addSensor(light);
        ActivityController<YuJingJ3Activity> controller = Robolectric.buildActivity(YuJingJ3Activity.class).setup();
        YuJingJ3Activity meter = controller.get();
        SeekBar bar = meter.findViewById(R.id.activity_yujing_j3_seekbar);
        ImageView picture = meter.findViewById(R.id.activity_yujing_j3_img);
        // Lux readings are paired with the expected bar progress and picture. 15 gives 150 and the
        // dark image, and 3515 gives 450 and the normal one. 8500 gives 750 and 20000 gives 900,
        // both with the light image.
        float[] lux = {15, 3515, 8500, 20000};
        int[] progress = {150, 450, 750, 900};
        int[] images = {R.mipmap.activity_yujing_j3_img_dark, R.mipmap.activity_yujing_j3_img_normal,
                R.mipmap.activity_yujing_j3_img_light, R.mipmap.activity_yujing_j3_img_light};
        for (int i = 0; i < lux.length; i++) {
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{lux[i]}).build());
            assertEquals(progress[i], bar.getProgress());
            assertEquals(images[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        controller.pause();
        // Pausing the page removes it as a listener from the sensor manager.
        assertFalse(shadow.hasListener(meter));
    }

    @Test
    public void checkTimePageSendsThePickedTimeAndCloses() {
        Backend.login("13880082003");
        Activity page = Robolectric.buildActivity(YuJingJ4Activity.class).setup().get();
        // Picks 21:15 through JianceD1ActivityTest's time-picking helper.
        JianceD1ActivityTest.pickTime(page, 21, 15);
        page.findViewById(R.id.activity_yujing_j4_btn).performClick();
        // The page closes at once, and the stored user already has the time; the server copy
        // follows.
        assertTrue(page.isFinishing());
        assertEquals("21:15", UserManager.readUser().getEffectiveStartTime());
        Backend.await(() -> "21:15".equals(serverUser().getEffectiveStartTime()));
        // The next check window is the picked time plus one hour: 21:15 - 22:15.
        assertTrue(RetrofitFactory.getInstance().getNextCheckTime().blockingFirst().getData().getNextCheckTime()
                .endsWith(" 21:15 - 22:15"));
    }

    @Test
    public void checkTimePageWithNoUserAsksToLogIn() {
        // With no login in setUp, this page has no user.
        Activity page = Robolectric.buildActivity(YuJingJ4Activity.class).setup().get();
        page.findViewById(R.id.activity_yujing_j4_btn).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void glassesChoiceIsSavedAndShownAgain() {
        Backend.login("13880082004");
        Activity page = Robolectric.buildActivity(YuJingJ5Activity.class).setup().get();
        // btn1 saves N and btn2 saves G; each choice is stored at once and sent to the server.
        page.findViewById(R.id.activity_yujing_d5_radiogroup_btn1).performClick();
        assertEquals("N", UserManager.readUser().getIsGlasses());
        Backend.await(() -> "N".equals(serverUser().getIsGlasses()));
        page.findViewById(R.id.activity_yujing_d5_radiogroup_btn2).performClick();
        Backend.await(() -> "G".equals(serverUser().getIsGlasses()));

        // A new page restores the saved G as the checked button.
        Activity again = Robolectric.buildActivity(YuJingJ5Activity.class).setup().get();
        assertEquals(R.id.activity_yujing_d5_radiogroup_btn2,
                ((android.widget.RadioGroup) again.findViewById(R.id.activity_yujing_j5_radiogroup)).getCheckedRadioButtonId());
    }
}
