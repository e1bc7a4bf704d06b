/*
 * Builds the ongoing notification that a keep-alive Service shows in the foreground, filling it
 * from a NotificationData. An eagerly created singleton does the work. buildNotification chooses a
 * builder with or without a channel according to the build flag, then copies title, text, icon and
 * color. On Android O and above it also creates a low-importance channel. Finally it attaches a
 * tap intent, keeps the builder and returns the built Notification.
 */
package com.quariria.vck.alive.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.quariria.vck.alive.BuildConfig;
import com.quariria.vck.alive.data.NotificationData;

/**
 * 在 service 保活的时候，设置前台通知栏
 */

public class NotificationManager {

    private NotificationCompat.Builder builder;

    /**
     * It is created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static NotificationManager instance = new NotificationManager();

    private NotificationManager() {

    }

    public static NotificationManager getInstance() {
        return instance;
    }

    public Notification buildNotification(Service service, NotificationData data) {
        boolean isCompatMode = BuildConfig.IS_COMPAT_VERSION;
        NotificationCompat.Builder supportBuilder;
        // In compat mode the builder gets no channel, and the channel block below is skipped
        // entirely.
        if (isCompatMode) {
            supportBuilder = new NotificationCompat.Builder(service);
        } else {
            /**
             * channel 的作用是 使通知栏分级显示，其名称为 channel id
             * 在 #createNotificationChannel 中，设置 channel id 和其下通知栏的 名字
             */
            supportBuilder = new NotificationCompat.Builder(service, "com.quariria.notification.channel");
        }

        //在状态栏显示的图标
        supportBuilder.setSmallIcon(data.getIcon())
                //标题
                .setContentTitle(data.getTitle())
                //内容内容
                .setContentText(TextUtils.isEmpty(data.getText()) ? "保活服务运行中" : data.getText())
                // 显示通知时间
                .setShowWhen(true)
                //点击后，是否消失
                .setAutoCancel(false)
                //设置常驻栏，即不消失
                .setOngoing(true);

        // 设置通知颜色
        String color = data.getColor();
        // Only a 7-character value such as "#1A2B3C" reaches Color.parseColor. Null, empty or
        // 9-character "#AARRGGBB" values leave the default color.
        if (!TextUtils.isEmpty(color) && color.length() == 7) {
            supportBuilder.setColor(Color.parseColor(color));
        }

        android.app.NotificationManager manager = (android.app.NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            // When the system service is unavailable, this returns null without building anything,
            // so callers must check the result.
            return null;
        }
        //适配 通知栏是否分级显示
        if (!isCompatMode && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = data.getTitle();
            String description = "正在运行...";

            // This id must match the one given to the builder above and to setChannelId. The
            // channel is named after the notification title.
            NotificationChannel channel = new NotificationChannel("com.quariria.notification.channel",
                    name, android.app.NotificationManager.IMPORTANCE_LOW);

            channel.setDescription(description);
            manager.createNotificationChannel(channel);

            supportBuilder.setChannelId("com.quariria.notification.channel");
        }
        //构建跳转 PendingIntent
        PendingIntent contentIntent;
        contentIntent = createContentIntent(service, data.getAction());
        supportBuilder.setContentIntent(contentIntent);
        getInstance().setBuilder(supportBuilder);
        return supportBuilder.build();
    }

    private PendingIntent createContentIntent(Context ctx, String action) {
        // When the data has no action, a fixed action is used, so the tap Intent always carries
        // one.
        if (TextUtils.isEmpty(action)) {
            action = "com.quariria.notification.ACTION";
        }
        Intent intent = new Intent(action);
        int supportFlag = 0;
        // Above Android M the PendingIntent is made immutable, and on M and below no flags are
        // passed. Every call uses request code 0.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            supportFlag = PendingIntent.FLAG_IMMUTABLE;
            return PendingIntent.getActivity(ctx, 0, intent, supportFlag);
        } else {
            return PendingIntent.getActivity(ctx, 0, intent, 0);
        }
    }

    private void setBuilder(NotificationCompat.Builder builder) {
        this.builder = builder;
    }
}
