/*
 * Stand-in for JPush's Android SDK (JPushMessageReceiver), which no registry serves. The SDK
 * hands each push to the app's subclass through these callbacks; here whoever delivers a push
 * (a test, standing in for the push server) calls them.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
