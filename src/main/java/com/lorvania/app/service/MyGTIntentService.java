/*
 * Receives callbacks from the push SDK's intent service and mostly just logs them. Notification
 * arrivals, transparent message data and the client id go to the error log. A clicked notification
 * also opens MessageActivity. Command results, online state and the service pid are ignored.
 */
package com.lorvania.app.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorvania.app.activity.MessageActivity;

public class MyGTIntentService extends GTIntentService {

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("sssonMessageArrived", gtNotificationMessage.getContent()+"::"+gtNotificationMessage.getTitle());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("ssssonMessageClick", gtNotificationMessage.getContent()+"::"+gtNotificationMessage.getTitle());
        // Every click opens MessageActivity with no extras, whatever the notification contained.
        Intent intent = new Intent(context, MessageActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, which a service callback's context may be.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Log.e("ssssonMessageData", gtTransmitMessage.toString());
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The client id is only logged; nothing here stores it or sends it on.
        Log.e("ssssssssss", clientId);

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
