/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.PushService (not served; a push service). The
 * real one keeps the connection to the push server; here there is none, so it binds nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
