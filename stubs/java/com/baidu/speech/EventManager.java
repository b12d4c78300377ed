/*
 * Stand-in for the Baidu speech SDK's com.baidu.speech.EventManager (not served; a speech service
 * and the microphone). "asr.start" starts listening and "asr.cancel" stops it. What a person says
 * comes in through the one input hook speak(text), like a microphone; every recogniser that is
 * listening then hands it to its listeners as an "asr.partial" event whose params carry
 * result_type "final_result", best_result and results_recognition. A session started with
 * "vad.endpoint-timeout": 0 (long speech) keeps listening after a result; any other ends with it.
 */
package com.baidu.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventManager {

    private static final List<EventManager> sListening = new ArrayList<>();

    private final String mName;
    private final List<EventListener> mListeners = new ArrayList<>();
    private boolean mLongSpeech;

    EventManager(String name) {
        mName = name;
    }

    public void registerListener(EventListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        mListeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        if ((mName + ".start").equals(name)) {
            JSONObject options = parse(params);
            mLongSpeech = options.optInt("vad.endpoint-timeout", -1) == 0;
            synchronized (sListening) {
                if (!sListening.contains(this)) {
                    sListening.add(this);
                }
            }
        } else if ((mName + ".cancel").equals(name)) {
            synchronized (sListening) {
                sListening.remove(this);
            }
        }
    }

    /** The input hook: the given words are said to every recogniser that is listening. */
    public static void speak(String text) {
        List<EventManager> listening;
        synchronized (sListening) {
            listening = new ArrayList<>(sListening);
        }
        for (EventManager manager : listening) {
            manager.recognised(text);
        }
    }

    private void recognised(String text) {
        if (!mLongSpeech) {
            synchronized (sListening) {
                sListening.remove(this);
            }
        }
        String params;
        try {
            params = new JSONObject()
                    .put("result_type", "final_result")
                    .put("best_result", text)
                    .put("results_recognition", new JSONArray().put(text))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        for (EventListener listener : new ArrayList<>(mListeners)) {
            listener.onEvent(mName + ".partial", params, null, 0, 0);
        }
    }

    private static JSONObject parse(String params) {
        try {
            return new JSONObject(params == null ? "{}" : params);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
