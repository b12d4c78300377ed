/*
 * Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessageManager: keeps one-to-one
 * text messages per conversation (pair of user ids) in memory. deliverC2CTextMessage is the IM
 * server's delivery, by which the logged-in user sends and by which a peer's message arrives; the
 * advanced message listeners are told, on the main thread, of each message to the logged-in user.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {

    private final List<V2TIMAdvancedMsgListener> mListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<V2TIMMessage>> mConversations = new HashMap<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mListeners.remove(listener);
    }

    private static String conversationKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
    }

    /** Sends text from the logged-in user to userID; null when no user is logged in. */
    public V2TIMMessage sendC2CTextMessage(String text, String userID) {
        String me = V2TIMManager.getInstance().getLoginUser();
        return me == null ? null : deliverC2CTextMessage(me, userID, text);
    }

    public V2TIMMessage deliverC2CTextMessage(String sender, String receiver, String text) {
        final V2TIMMessage message = new V2TIMMessage(sender, receiver, text, System.currentTimeMillis() / 1000);
        synchronized (mConversations) {
            String key = conversationKey(sender, receiver);
            List<V2TIMMessage> messages = mConversations.get(key);
            if (messages == null) {
                messages = new ArrayList<>();
                mConversations.put(key, messages);
            }
            messages.add(message);
        }
        if (receiver.equals(V2TIMManager.getInstance().getLoginUser())) {
            Runnable tell = new Runnable() {
                @Override
                public void run() {
                    for (V2TIMAdvancedMsgListener listener : mListeners) {
                        listener.onRecvNewMessage(message);
                    }
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                tell.run();
            } else {
                new Handler(Looper.getMainLooper()).post(tell);
            }
        }
        return message;
    }

    /** The messages between the logged-in user and userID, oldest first. */
    public List<V2TIMMessage> getC2CMessages(String userID) {
        String me = V2TIMManager.getInstance().getLoginUser();
        synchronized (mConversations) {
            List<V2TIMMessage> messages = me == null ? null : mConversations.get(conversationKey(me, userID));
            return messages == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(messages);
        }
    }
}
