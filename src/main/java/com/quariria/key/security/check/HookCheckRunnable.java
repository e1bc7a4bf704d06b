/*
 * Runs on a thread started by HookedCheckTask.awaitHookCheck. It resolves a check class at run
 * time and calls its static "O00000oO" with the context and a HookCheckCallback. The callback
 * writes into the shared results array and notifies the task's lock.
 */
package com.quariria.key.security.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.protect.runtime.detect.hook.HookDetector;

import loader.ClassResolver;

final class HookCheckRunnable implements Runnable {
    public final HookedCheckTask task;
    private Context context;
    /**
     * One-slot array shared with awaitHookCheck, which reads index 0 after the callback notifies.
     */
    public final boolean[] results;

    public HookCheckRunnable(HookedCheckTask task, Context context, boolean[] results) {
        this.task = task;
        this.context = context;
        this.results = results;
    }

    @Override
    public final void run() {
        HookCheckCallback callback = new HookCheckCallback(this);
        try {
            Class<?> checkClass = (Class<?>) ClassResolver.resolve(406 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (18958 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), TextUtils.indexOf("", "", 0) + 19);
            checkClass.getMethod("O00000oO", Context.class, HookDetector.ResultListener.class).invoke(null, context, callback);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
