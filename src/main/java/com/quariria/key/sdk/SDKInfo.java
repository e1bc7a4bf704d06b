/*
 * Gathers device, account and app details into one text line. getDetail appends the phone model,
 * the maximum heap in KiB, the screen metrics, the OS release, the cached user and app ids, the
 * app version name and the SDK version fields. The app version is read by reflection:
 * getPackageName, getPackageInfo and getVersionName build class and member names through
 * decodeBytes and decodeString. Those two depend on the encodedStrings table and stringKey set in
 * the static block. Failures either become null or are rethrown unchecked through rethrow.
 */
package com.quariria.key.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.quariria.key.cache.AccountCache;

/**
 * sdk的信息
 */

public class SDKInfo {
    /**
     * XOR key used by decodeString; set by initStringKey.
     */
    private static long stringKey;
    private static byte[] encodedStrings;
    public static final int INFO_FLAG;

    static {
        // The key is set before the table and the flag, so it is in place before any decode.
        initStringKey();
        encodedStrings = new byte[]{};
        INFO_FLAG = 54;
    }

    /**
     * A new object is built on every call, so getDetail creates three of them.
     */
    public static QuaririaSDKVersion getSDKVersion(@NonNull Context context) {

        QuaririaSDKVersion quaririaSDKVersion = new QuaririaSDKVersion();
        quaririaSDKVersion.setVersion("");
        quaririaSDKVersion.setCommitId("");
        quaririaSDKVersion.setReleaseDate("");
        return quaririaSDKVersion;
    }

    //得到手机详情
    public static String getDetail(Context context) {
        StringBuilder detail = new StringBuilder();
        detail.append("");
        detail.append(getPhoneModel());
        detail.append("");
        detail.append(getAllowMemorySize());
        detail.append("");
        detail.append(getDisplayMetrics(context));
        detail.append("");
        detail.append(getSystemVersion());
        detail.append("");
        // The user and app ids come from the AccountCache singleton, not from the context.
        detail.append(AccountCache.getInstance().getUserId());
        detail.append("");
        detail.append(AccountCache.getInstance().getAppId());
        detail.append("");
        detail.append(getFullAppVersion(context));
        detail.append("");
        detail.append(getSDKVersion(context).getVersion());
        detail.append("");
        detail.append(getSDKVersion(context).getReleaseDate());
        detail.append("");
        detail.append(getSDKVersion(context).getCommitId());
        detail.append("\n");
        return detail.toString();
    }

    private static String getFullAppVersion(Context context) {
        StringBuilder appVersion = new StringBuilder();
        appVersion.append("");
        appVersion.append(getVersionName(context));
        appVersion.append("");
        return appVersion.toString();
    }

    private static String getAllowMemorySize() {
        // maxMemory is in bytes, so dividing by 1024 gives KiB; for example, 268435456 bytes gives
        // 262144.
        int allowMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        return allowMemory + "";
    }

    private static String getDisplayMetrics(Context context) {
        String displayMetrics = "";
        // Only an Activity can reach a window manager here, so any other context type yields no
        // metrics.
        if (context instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            StringBuilder metrics = new StringBuilder();
            metrics.append(widthPixels);
            metrics.append("");
            metrics.append(heightPixels);
            metrics.append("");
            metrics.append(dm.densityDpi);
            metrics.append("");
            metrics.append(dm.density);
            metrics.append("\n");
            displayMetrics = metrics.toString();
        }
        return displayMetrics;
    }

    private static String getPackageName(Context context) {
        String packageName = "";
        if (context != null) {
            try {
                // Both reflective names come from decodeBytes, seeded from fixed positions in
                // encodedStrings. Reading index 38 needs a table of at least 39 bytes.
                byte classSeed = encodedStrings[38];
                Class<?> contextClass = Class.forName(decodeBytes(classSeed, classSeed, classSeed));
                byte methodSeed = (byte) (encodedStrings[5] - 1);
                packageName = (String) contextClass
                        .getMethod(decodeBytes(methodSeed, methodSeed, methodSeed), (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (Throwable e) {
                // A reflective call wraps what the target throws in InvocationTargetException, so
                // the cause is unwrapped first and then rethrown unchecked.
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }
        return packageName;
    }

    private static String getVersionName(Context context) {
        String versionName = "";
        if (context != null) {
            // getPackageInfo runs twice, once to test for null and once to use, and each run
            // repeats the reflective lookup.
            if (getPackageInfo(context) != null) {
                PackageInfo packageInfo = getPackageInfo(context);
                try {
                    Class<?> infoClass = Class.forName(
                            decodeString("", 44027 - TextUtils.getCapsMode("", 0, 0)).intern());
                    String fieldName = decodeString("", TextUtils.lastIndexOf("", '0') + 53610).intern();
                    versionName = (String) infoClass.getField(fieldName).get(packageInfo);
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }
        }
        return versionName;
    }

    /**
     * Returns null when getting the manager or the package name throws an Exception, or when the
     * reflective call fails with an Exception. An Error is still rethrown.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager;
        String packageName;
        try {
            packageManager = context.getPackageManager();
            packageName = getPackageName(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            Class<?> managerClass = Class.forName(decodeString("",
                    62701 + Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern());
            String methodName = decodeString("",
                    32252 - Long.signum(SystemClock.uptimeMillis())).intern();
            return (PackageInfo) managerClass.getMethod(methodName, String.class, int.class)
                    .invoke(packageManager, packageName, 0);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            Throwable error = cause != null ? cause : e;
            if (error instanceof Exception) {
                error.printStackTrace();
                return null;
            }
            throw rethrow(error);
        }
    }

    public static String getPhoneBrand() {
        return android.os.Build.BRAND;
    }

    private static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    //初始化字符串解码密钥
    public static void initStringKey() {
        stringKey = -4746630233463093476L;
    }

    //按字符异或解码字符串
    private static String decodeString(String encoded, int seed) {
        // A null input leaves chars null, so the next line throws NullPointerException.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[chars.length];
        for (int index = 0; index < chars.length; index++) {
            // Since * binds tighter than ^, each char is XORed with seed*index and then with the
            // key, and the result is cut to 16 bits. At index 0 only the key applies, because
            // seed*0 is 0.
            decoded[index] = (char) (int) (chars[index] ^ seed * index ^ stringKey);
        }
        return new String(decoded);
    }

    //从编码字节表中解码字符串
    private static String decodeBytes(byte start, short offset, int lengthFactor) {
        byte[] table = encodedStrings;
        int length = 23 - lengthFactor * 9;
        int value = start * 6 + 97;
        int position = offset * 22 + 4;
        byte[] out = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            value = last - value - 8;
            position++;
        }
        while (true) {
            index++;
            out[index] = (byte) value;
            if (index == last) {
                // Uses the String(byte[], int hibyte) constructor with hibyte 0, so each char
                // takes the byte's low 8 bits and no charset is applied.
                return new String(out, 0);
            }
            byte next = table[position];
            value = value - next - 8;
            position++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
