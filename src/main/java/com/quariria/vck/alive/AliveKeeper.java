/*
 * Static entry point for a keep-alive service. The config methods persist notification settings
 * through the AliveConfigHelper singleton, and the start and update methods copy those settings,
 * plus an action name and a VIN, into an Intent aimed at DigitalKeyService. startMainService does
 * nothing when NotifyTool reports notifications disabled; otherwise it calls
 * startForegroundService on Android O and later and startService before that. updateMainService
 * sends the same kind of Intent only when ServiceManager finds the service already running.
 * Settings must be configured before a start or update call for the Intent to carry them.
 */
package com.quariria.vck.alive;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.quariria.vck.alive.config.AliveConfigHelper;
import com.quariria.vck.alive.service.DigitalKeyService;
import com.quariria.vck.alive.service.ServiceManager;
import com.quariria.vck.alive.tools.AliveLog;
import com.quariria.vck.alive.tools.NotifyTool;

/**
 * @description: 保活
 */
public class AliveKeeper {


    /**
     * The stored action is read back only through AliveConfigHelper.getNotificationAction;
     * initNotificationConfig does not copy it into the service Intent.
     */
    public static void configAliveNotificationAction(@NonNull Context context, String notificationAction) {
        AliveConfigHelper.getInstance(context).setNotificationAction(notificationAction);
    }

    /**
     * Stored as a raw string; if it is never set, the helper returns an empty string and that is
     * what the service receives.
     */
    public static void configAliveNotificationColor(@NonNull Context context, String darkModeNotificationColor) {

        AliveConfigHelper.getInstance(context).setNotificationColor(darkModeNotificationColor);
    }

    /**
     * When these are never set, the defaults are the group key "DigitalKey" and a summary flag of
     * true.
     */
    public static void configAliveNotificationGroupInfo(@NonNull Context context, String notificationGroupKey, boolean useNotificationGroupSummary) {

        AliveConfigHelper.getInstance(context).setNotificationGroup(notificationGroupKey, useNotificationGroupSummary);
    }

    /**
     * When this is never set, the icon defaults to R.drawable.ic_dk_notification.
     */
    public static void configAliveNotificationIconResId(@NonNull Context context, int notificationIconResId) {

        AliveConfigHelper.getInstance(context).setNotificationIconId(notificationIconResId);
    }

    /**
     * When this is never set, the id defaults to 1024.
     */
    public static void configAliveNotificationId(@NonNull Context context, int notificationId) {

        AliveConfigHelper.getInstance(context).setNotificationId(notificationId);
    }

    public static void configAliveNotificationTitle(@NonNull Context context, String notificationTitle) {

        AliveConfigHelper.getInstance(context).setNotificationTitle(notificationTitle);
    }

    /**
     * Copies each stored notification setting, or its default, into extras named like the
     * preference keys. For example, an untouched install sends id 1024, title "数字钥匙", an empty
     * colour and group "DigitalKey" with summary true.
     */
    private static void initNotificationConfig(Context context, Intent intent) {
        AliveConfigHelper helper = AliveConfigHelper.getInstance(context);
        intent.putExtra("key_notification_id", helper.getNotificationId());
        intent.putExtra("key_notification_icon_id", helper.getNotificationIconId());
        intent.putExtra("key_notification_title", helper.getNotificationTitle());
        intent.putExtra("key_notification_color", helper.getNotificationColor());
        intent.putExtra("key_notification_group_key", helper.getNotificationGroupKey());
        intent.putExtra("key_notification_group_summary", helper.isNotificationGroupSummary());
    }

    /**
     * Returns true when setSupportKeepAlive has never been called.
     */
    public static boolean isSupportKeepAlive(Context context) {
        return AliveConfigHelper.getInstance(context).isMonitorEnabled();
    }

    public static void setSupportKeepAlive(@NonNull Context context, boolean enable) {
        AliveConfigHelper.getInstance(context)
                .setMonitorEnabled(enable);
    }

    public static void startMainService(Context context, String action, String vin) {
        // With notifications disabled nothing is started, and the caller gets no signal beyond the
        // error log.
        if (!NotifyTool.isNotificationEnabled(context)) {
            AliveLog.errorWithTag(
                    AliveKeeper.class, "notifications not enabled，can't start service");
            return;
        }
        AliveLog.debugWithTag(AliveKeeper.class, "try to start main service");
        Intent intent = new Intent(context, DigitalKeyService.class);
        intent.putExtra("key_action_name", action);
        intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
        initNotificationConfig(context, intent);
        // Any exception from the start call is printed and swallowed, so the caller cannot tell
        // whether the service started.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops DigitalKeyService whatever extras it was started with; the stored monitor flag is left
     * unchanged.
     */
    public static void stopMainService(Context context) {
        AliveLog.debugWithTag(AliveKeeper.class, "stopMainService");
        Intent intent = new Intent(context, DigitalKeyService.class);
        context.stopService(intent);
    }

    public static void updateMainService(Context context, String action, String vin) {
        // Unlike startMainService there is no notification check here. Also, the pre-O
        // startService call sits outside any try block, so an exception from it reaches the
        // caller.
        if (ServiceManager.isServiceRunning(context, ServiceManager.serviceClassName)) {
            Intent intent = new Intent(context, DigitalKeyService.class);
            intent.putExtra("key_action_name", action);
            intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
            initNotificationConfig(context, intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.startForegroundService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                context.startService(intent);
            }
        }

    }

}
