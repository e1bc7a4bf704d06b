/*
 * Reports whether the user allows this app to post notifications, using NotificationManagerCompat.
 */
package com.quariria.vck.alive.tools;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotifyTool {

    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

}
