/*
 * Broadcast receiver that only logs the action of each intent it receives under its TAG and takes
 * no other action on it.
 */
package com.galrato.basemodule.jgPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging2.AppLogger;

public class JgBroadcastPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JgTwoPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug(TAG + " onReceive : ");
        intent.getExtras();
        AppLogger.debug(TAG + " onReceive : " + intent.getAction());
    }
}
