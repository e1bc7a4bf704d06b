/*
 * Stand-in for JPush's Android SDK (JPushInterface), which no registry serves (Maven's
 * io.github.jpush:jiguang-sdk is the server-side SDK). A push service is not rebuilt here: this
 * keeps what the app sets on the device (started, alias, badge), and reaches no push server.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean started;
    private static String alias;
    private static int badgeNumber;

    public static void init(Context context) {
        started = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
