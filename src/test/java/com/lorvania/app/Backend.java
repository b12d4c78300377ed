package com.lorvania.app;

import com.lorvania.app.api.RequestApi;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.bean.UserInfoResponse;
import com.lorvania.app.manager.UserManager;
import com.lorvania.server.StubServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The one stand-in server of a test run, with the JVM proxy pointed at it; and waiting for answers. */
public final class Backend {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // The foreground session check (the only call on Rx's new-thread scheduler) runs while the first screen
        // starts and is answered when the test idles it, so its stale user can't overwrite what the test saves next.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A test class in another Robolectric sandbox (own class loader, e.g. other graphics mode or shadows)
        // runs its own server and points the JVM proxy at it: point it back at this sandbox's server.
        return server.useAsProxy();
    }

    /**
     * Logs the phone in as LoginActivity does (token, SMS code, code check) through the app's own
     * Retrofit client, so its cookie jar holds the session, and stores the user as the presenter does.
     */
    public static UserInfoResponse login(String phone) {
        RequestApi api = RetrofitFactory.getInstance();
        Map<String, Object> tokenRequest = new HashMap<>();
        tokenRequest.put("AppID", "YOUR_APP_ID");
        tokenRequest.put("AppPassword", "YOUR_APP_PASSWORD");
        tokenRequest.put("grant_type", "IMEItest");
        String token = api.getToken(tokenRequest).blockingFirst().getData().getAccess_token();
        api.getVerificationCode(envelope(phone, "", token)).blockingFirst();
        UserInfoResponse user = api.checkVerificationCode(envelope(phone, server().lastCode(phone), token))
                .blockingFirst().getData();
        UserManager.saveUser(user);
        return user;
    }

    public static Map<String, Object> envelope(String phone, String code, String token) {
        Map<String, Object> data = new HashMap<>();
        data.put("cellPhone", phone);
        data.put("deviceType", "robolectric");
        data.put("verificationCode", code);
        Map<String, Object> body = new HashMap<>();
        body.put("data", data);
        body.put("grant_type", "IMEItest");
        body.put("token", token);
        return body;
    }

    /** The first view under root showing this text (a button of a dialog, say), or null. */
    public static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (answers arrive on Rx's io threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
