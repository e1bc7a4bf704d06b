/*
 * Lazily created singleton over a private SharedPreferences file named "dk_keep_alive.sp". It
 * stores the keep-alive switch, the notification id, icon, title, colour, group and action, and a
 * set of vehicle VINs. Each getter supplies a default when its key has never been written. Each
 * setter writes with apply, so later reads through this object see the change immediately while
 * the disk write finishes in the background.
 */
package com.quariria.vck.alive.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.quariria.vck.alive.R;

import java.util.HashSet;
import java.util.Set;

/**
 * @description: 本地配置保存。
 */
public class AliveConfigHelper {
    /**
     * Built from the first caller's Context; later calls return the same object whatever Context
     * they pass.
     */
    private static AliveConfigHelper instance;
    private SharedPreferences prefs;

    private AliveConfigHelper(Context context) {
        // The Context is used only to open the preferences file and is not kept.
        prefs = context.getSharedPreferences("dk_keep_alive.sp", Context.MODE_PRIVATE);
    }

    public static AliveConfigHelper getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new AliveConfigHelper(context);
        }
        return instance;
    }

    public void setNotificationId(int id) {
        prefs.edit().putInt("key_notification_id", id).apply();
    }

    public void setNotificationTitle(String title) {
        prefs.edit().putString("key_notification_title", title).apply();
    }

    public String getNotificationGroupKey() {
        return prefs.getString("key_notification_group_key", "DigitalKey");
    }

    public boolean isNotificationGroupSummary() {
        return prefs.getBoolean("key_notification_group_summary", true);
    }

    public int getNotificationIconId() {
        return prefs.getInt("key_notification_icon_id", R.drawable.ic_dk_notification);
    }

    public int getNotificationId() {
        return prefs.getInt("key_notification_id", 1024);
    }

    public String getNotificationTitle() {
        return prefs.getString("key_notification_title", "数字钥匙");
    }

    public Set<String> getVehicleVinSet() {
        // Defaults to a new empty set. Changes should be made on a copy and saved through
        // setVehicleVinSet rather than by mutating the returned set.
        return prefs.getStringSet("key_vehicle_vin_set", new HashSet<>());
    }


    public boolean isMonitorEnabled() {
        return prefs.getBoolean("key_enable_monitor", true);
    }

    public void setNotificationColor(String color) {
        prefs.edit().putString("key_notification_color", color).apply();
    }


    public String getNotificationContent() {
        return prefs.getString("key_notification_content", "");
    }


    public void setMonitorEnabled(boolean monitorEnabled) {
        prefs.edit().putBoolean("key_enable_monitor", monitorEnabled).apply();
    }

    public String getNotificationColor() {
        // An empty string means no colour has been set.
        return prefs.getString("key_notification_color", "");
    }

    public void setVehicleVinSet(Set<String> vinSet) {
        prefs.edit().putStringSet("key_vehicle_vin_set", vinSet).apply();
    }

    public void setNotificationAction(String action) {
        // The key "key_notication_action" must be spelled identically here and in
        // getNotificationAction, or the stored value will not be found.
        prefs.edit().putString("key_notication_action", action).apply();
    }

    public String getNotificationAction() {
        return prefs.getString("key_notication_action", "com.quariria.notification.ACTION");
    }

    public void setNotificationIconId(int iconId) {
        prefs.edit().putInt("key_notification_icon_id", iconId).apply();
    }

    public void setNotificationGroup(String groupId, boolean useNotificationGroupSummary) {
        // The two values are written in separate edits, so a read between them can see the new
        // group key alongside the old summary flag.
        prefs.edit().putString("key_notification_group_key", groupId).apply();
        prefs.edit().putBoolean("key_notification_group_summary", useNotificationGroupSummary).apply();
    }
}
