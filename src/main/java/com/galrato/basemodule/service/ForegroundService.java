/*
 * Promotes the app to a foreground service with an ongoing notification titled with the app's own
 * label, so the system is less likely to stop it. The static start and stop methods are the entry
 * points, and onStartCommand does the work on every start request. On Android O and later it
 * registers a low-importance channel before it builds the notification. The service is never
 * bound, and START_NOT_STICKY means the system does not recreate it after killing it.
 */
package com.galrato.basemodule.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

/**
 * Keeps the app in the foreground, with an ongoing notification, while a page that must not be
 * cut off runs (a web page opened with "keep"): start when it opens, stop when it closes.
 */
public class ForegroundService extends Service {
    private static final String CHANNEL_ID = "foreground_service";
    private static final int NOTIFICATION_ID = 1001;

    /**
     * startForegroundService requires the service to call startForeground soon afterwards, and
     * onStartCommand does so on every start.
     */
    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, ForegroundService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, ForegroundService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating one again with the same id on a
        // later start does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setSmallIcon(getApplicationInfo().icon)
                .setOngoing(true)
                .build();
        // A repeated start reuses the fixed id 1001, so it replaces the one notification instead
        // of adding another.
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
