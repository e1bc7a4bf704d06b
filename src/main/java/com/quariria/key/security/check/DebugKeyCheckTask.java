/*
 * Runs one device check in the background by calling a runtime-resolved class with a random
 * number, then reports through publishProgress on the UI thread. A pass starts EmulatorCheckTask
 * with the same context and listener; a risk goes to the listener, or is thrown when none is set.
 */
package com.quariria.key.security.check;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.ViewConfiguration;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.security.CheckListeners;
import com.quariria.key.security.SecurityMessages;

import java.lang.ref.WeakReference;

import loader.ClassResolver;

final class DebugKeyCheckTask extends AsyncTask<Void, Integer, Boolean> {

    private WeakReference<Context> contextRef;
    private CheckListeners.CheckListener listener;

    public DebugKeyCheckTask(Context context, CheckListeners.CheckListener listener) {
        this.listener = listener;
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        try {
            Context context;
            // The weak reference may have been cleared, so fall back first to InitBusiness's
            // context, then to GlobalCache's app context.
            if (contextRef.get() == null) {
                context = InitBusiness.getContext();
                if (context == null) {
                    GlobalCache.getInstance();
                    context = GlobalCache.getAppContext();
                }
            } else {
                context = contextRef.get();
            }

            // Math.random() is below 1, so rand lies in 0..998; for example 0.5 gives 499.
            int rand = (int)(Math.random()*999);
            int ret;
            // The resolved check echoes the random value back when no risk is found
            try {
                ret = (Integer) ((Class<?>) ClassResolver.resolve(Color.argb(0, 0, 0, 0)+305, (char)(ViewConfiguration.getWindowTouchSlop()>>8), 26-(ViewConfiguration.getMaximumFlingVelocity()>>16)))
                        .getMethod("O00000oO", Context.class, int.class).invoke(null, context, rand);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown by the called method, so the cause is
                // rethrown to surface the check's own error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (ret != rand){
                this.publishProgress(4, 3);
            } else {
                this.publishProgress(0, 0);
            }

            return true;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        int index = values[0];
        int result = values[1];
        LogUtils.d("DebugKeyCheck", "check index = " + index + ",result = " + result);
        if (result == 0) {
            // contextRef.get() may be null here; the next task falls back to the same global
            // contexts.
            new EmulatorCheckTask(contextRef.get(), listener).execute();
        } else {
            if (listener == null) {
                throw new RuntimeException(SecurityMessages.getRiskMessage(result));
            }
            SecurityMessages.getRiskMessage(result);
            listener.onRisk(result);
        }
    }

    /**
     * Lets a checked Throwable escape without a throws clause: T is inferred as RuntimeException
     * at the call site, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
