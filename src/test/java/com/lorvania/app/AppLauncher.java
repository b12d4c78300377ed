/*
 * Starts the test server first so the app's requests reach it, then takes the launcher activity
 * from the package manager's launch intent and drives it through create, start and resume under
 * Robolectric. The running activity is then drawn to a PNG and its view tree printed. main runs
 * this single test through JUnitCore, so an exec goal can run it as a program.
 */
package com.lorvania.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the stand-in server, points the app at it, launches the manifest's launcher activity
 * under Robolectric with the app's application class, prints its view tree and writes
 * target/screenshots/launch.png.
 *   mvn -B test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Backend.server();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the activity the manifest marks as launcher; its class name is
        // loaded reflectively below.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String className = launch.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
        // setup() takes the activity through create, start, resume and visible, so its first
        // screen is built before it is drawn.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        File png = Screens.capture(activity, new File("target/screenshots/launch.png"));
        System.out.println("Launched " + className + " (application " + app.getClass().getName() + ")");
        System.out.print(Screens.dump(activity.getWindow().getDecorView()));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Prints each failure's stack trace first, then exits with 0 on success and 1 otherwise,
        // so the calling build step fails along with the test.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
