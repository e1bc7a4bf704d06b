/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common is not served; the real one reports to
 * Umeng's servers), written from this app's calls: keeps the consent and the start settings.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean policyGranted;
    public static String appKey;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
    }
}
