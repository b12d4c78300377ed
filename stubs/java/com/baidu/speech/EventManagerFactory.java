/*
 * Stand-in for the Baidu speech SDK's com.baidu.speech.EventManagerFactory (not served).
 */
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager(name);
    }
}
