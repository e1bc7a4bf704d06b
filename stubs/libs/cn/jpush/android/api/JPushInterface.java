/*
 * Stand-in for the JPush Android SDK (cn.jpush / cn.jiguang; the registry serves only the
 * server SDK), written from this app's calls: there is no push server here: the SDK keeps what it was asked (started, alias,
 * badge), logs it and answers alias operations to the app's JPushMessageReceivers.
 */
package cn.jpush.android.api;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {
    private static volatile boolean started;
    private static volatile String alias;
    private static volatile int badge;
    private static final List<JPushMessageReceiver> RECEIVERS = new ArrayList<>();

    public static void init(Context context) {
        started = JCollectionAuth.getAuth(context);
        android.util.Log.i("JPush", "init, started=" + started);
    }

    public static boolean isPushStopped(Context context) {
        return !started;
    }

    /** Where alias results go (the app's receiver, as the manifest would register it). */
    public static synchronized void registerReceiver(JPushMessageReceiver receiver) {
        RECEIVERS.add(receiver);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        answer(context, sequence, newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answer(context, sequence, null);
    }

    public static String getAlias() {
        return alias;
    }

    public static void setBadgeNumber(Context context, int number) {
        badge = number;
    }

    public static int getBadgeNumber() {
        return badge;
    }

    private static void answer(Context context, int sequence, String value) {
        JPushMessage message = new JPushMessage();
        message.setSequence(sequence);
        message.setAlias(value);
        message.setErrorCode(started ? 0 : 6022);
        android.util.Log.i("JPush", "alias " + value + ": " + message);
        List<JPushMessageReceiver> receivers;
        synchronized (JPushInterface.class) {
            receivers = new ArrayList<>(RECEIVERS);
        }
        for (JPushMessageReceiver r : receivers) {
            r.onAliasOperatorResult(context, message);
        }
    }
}
