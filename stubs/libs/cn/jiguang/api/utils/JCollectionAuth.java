/*
 * Stand-in for JPush's Android SDK (JCore's JCollectionAuth), which no registry serves (Maven's
 * io.github.jpush:jiguang-sdk is the server-side SDK). It keeps whether the user allowed the push
 * SDK to collect device data; no push server is reached from this machine.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
