/*
 * Builds the speech try screen and feeds phrases through EventManager.speak to show that text
 * appears only while the screen is listening. A phrase sent before 再试一次 is pressed leaves the
 * result empty, and a phrase sent after it is shown. After pause, the last shown text stays.
 */
package com.lorvania.app.activity;

import android.widget.TextView;

import com.baidu.speech.EventManager;
import com.lorvania.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The speech recognition try screen: "再试一次" listens and shows what was said. */
@RunWith(RobolectricTestRunner.class)
public class SpeakRecogActivityTest {

    @Test
    public void tryAgainListensAndShowsWhatWasSaid() {
        ActivityController<SpeakRecogActivity> controller = Robolectric.buildActivity(SpeakRecogActivity.class).setup();
        TextView result = controller.get().findViewById(R.id.tv_speakresult);
        EventManager.speak("没有在听");
        assertEquals("", result.getText().toString());

        controller.get().findViewById(R.id.btn_tryagain).performClick();
        EventManager.speak("今天天气很好");
        assertEquals("今天天气很好", result.getText().toString());

        // Pausing must stop listening, so later phrases change nothing.
        controller.pause();
        EventManager.speak("暂停以后");
        assertEquals("今天天气很好", result.getText().toString());
    }
}
