/*
 * Static logging helpers that write to Logcat at info, error or debug level and then build a log
 * intent from the most recently set context. The joined variants concatenate their arguments with
 * underscores. The tagged variants use the given class's simple name as the tag and fall back to
 * the fixed default tag when the class is null.
 */
package com.quariria.vck.alive.tools;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.ref.WeakReference;

public class AliveLog {
    /**
     * Weak, so the logger does not keep a service alive; until setContext is called, or once the
     * context has been collected, no intent is built.
     */
    private static WeakReference<Context> contextRef;

    public static void setContext(Context context) {
        // Any earlier reference is dropped, so only the latest context is used.
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        contextRef = new WeakReference<>(context);
    }

    public static void info(String message) {
        writeInfo("Log_____", message);
    }

    /**
     * Example: infoJoined("a", 2, null) appends "a_2_null_" and then drops the trailing underscore
     * to log "a_2_null"; with no arguments the builder stays empty and an empty message is logged.
     */
    public static void infoJoined(Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
            builder.append("_");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        writeInfo("Log_____", builder.toString());
    }

    public static void errorJoined(Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
            builder.append("_");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        writeError("Log_____", builder.toString());
    }

    public static void debug(String message) {
        writeDebug("Log_____", message);
    }

    public static void debugJoined(Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
            builder.append("_");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        writeDebug("Log_____", builder.toString());
    }

    public static void infoWithTag(Class<?> tag, Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
            builder.append("_");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        writeInfo(tag == null ? "Log_____" : tag.getSimpleName(), builder.toString());
    }

    public static void errorWithTag(Class<?> tag, Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
            builder.append("_");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        writeError(tag == null ? "Log_____" : tag.getSimpleName(), builder.toString());
    }

    public static void debugWithTag(Class<?> tag, Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
            builder.append("_");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        writeDebug(tag == null ? "Log_____" : tag.getSimpleName(), builder.toString());
    }

    /**
     * Each level writes to Logcat first, then passes the same level constant, tag and message on
     * to the intent builder.
     */
    private static void writeInfo(String tag, String message) {
        Log.i(tag, message);
        sendLogBroadcast(Log.INFO, tag, message);
    }

    private static void writeError(String tag, String message) {
        Log.e(tag, message);
        sendLogBroadcast(Log.ERROR, tag, message);
    }

    private static void writeDebug(String tag, String message) {
        Log.d(tag, message);
        sendLogBroadcast(Log.DEBUG, tag, message);
    }

    // Builds the log intent; it is not sent.
    private static void sendLogBroadcast(int level, String tag, String message) {
        // Returns without building anything when no context was set or it has been collected.
        if (contextRef == null || contextRef.get() == null) {
            return;
        }
        Context context = contextRef.get();
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extras carry level, tag and message, with actionType 32 and the same business action
        // that the wake-up intents use.
        intent.putExtra("alive_action_log_level", level);
        intent.putExtra("alive_action_log_tag", tag);
        intent.putExtra("alive_action_log_msg", message);
        intent.putExtra("actionType", 32);
        intent.setAction("com.quariria.vck.alive.service.ACTION_VEHICLE_BUSINESS");
    }

}
