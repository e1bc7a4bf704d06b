package com.quariria.key.components.dependence.cache;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Static logging front end that prefixes the tag with "DKBle_", so "FastBle" becomes
 * "DKBle_FastBle". It forwards each message to LogUtils by reflection and falls back to
 * android.util.Log.e if the lookup or the call throws. Output depends on the enabled flag, which
 * starts true.
 */
public final class BleLog {
  private static boolean enabled = true;
  private static String tag = "FastBle";

  public static void info(String msg) {
    if (enabled && msg != null) {
      print(Log.INFO, tag, msg);
    }
  }

  public static void error(String msg) {
    if (enabled && msg != null) {
      print(Log.ERROR, tag, msg);
    }
  }

  public static void debug(String msg) {
    if (enabled) {
      // Passes Log.WARN, which has no case in print's switch, so it falls to default and goes to
      // LogUtils.d. Unlike info and error, debug also lets null through, and print turns that null
      // into an empty string.
      print(Log.WARN, tag, msg);
    }
  }

  private static void print(int level, String TAG, String context) {
    String Tag = "DKBle_" + TAG;
    if (TextUtils.isEmpty(context)) {
      context = "";
    }
    String levelName = null;
    switch (level) {
      case android.util.Log.INFO:
        levelName = "i";
        break;
      case android.util.Log.ERROR:
        levelName = "e";
        break;
      case android.util.Log.DEBUG:
      default:
        levelName = "d";

    }

    try {
      Class<?> Log = Class.forName("com.quariria.key.components.implementation.log.LogUtils");
      // Looks up LogUtils.i, e or d by the letter chosen above, with parameters (Object, String);
      // the prefixed tag string fills the Object slot.
      Method methodDebug = Log.getDeclaredMethod(levelName, Object.class, String.class);
      methodDebug.setAccessible(true);
      methodDebug.invoke(Log, Tag, context);
    } catch (Exception e) {
      android.util.Log.e(Tag, "Exception throw in BleLog :" + e.toString());
    }
  }
}
