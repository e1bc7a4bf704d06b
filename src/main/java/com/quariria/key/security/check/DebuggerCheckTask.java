/*
 * Runs debugging checks off the main thread. Each check is a static method resolved at run time
 * that must return the random token it was given. The first mismatch publishes an {index, code}
 * pair and ends the run. onProgressUpdate continues with DebugKeyCheckTask on code 0. Otherwise it
 * passes the code to the listener, or throws a RuntimeException carrying the risk message when
 * there is no listener.
 */
package com.quariria.key.security.check;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.security.CheckListeners;
import com.quariria.key.security.SecurityMessages;

import java.lang.ref.WeakReference;

import loader.ClassResolver;

public final class DebuggerCheckTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * May be null; in that case a failure is thrown instead of being reported.
     */
    private CheckListeners.CheckListener listener;
    /**
     * Held weakly so the task does not keep the caller's context reachable; doInBackground falls
     * back to other app contexts once it is cleared.
     */
    private WeakReference<Context> contextRef;

    public DebuggerCheckTask(Context context, CheckListeners.CheckListener listener) {
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);

    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        Context context = contextRef.get();
        if (context == null) {
            context = InitBusiness.getContext();
            if (context == null) {
                GlobalCache.getInstance();
                context = GlobalCache.getAppContext();
            }
        }
        // Token in 0..998 that a passing check echoes back; any other return value counts as
        // failure.
        int rand = (int) (Math.random() * 999);
        int result0 = runCheck((ViewConfiguration.getLongPressTimeout() >> 16) + 305, (char) (ViewConfiguration.getTapTimeout() >> 16), Color.argb(0, 0, 0, 0) + 26, "O000000o", new Class[]{Context.class, Integer.TYPE}, context, rand);
        if (result0 != rand) {
            // Index 1, code 1: the debug-switch message.
            publishProgress(new Integer[]{1, 1});
            return true;
        }

        int result1;
        // Runs only when QuaririaSdkConfig enables debugging checks; otherwise result1 is set to
        // rand and this step passes.
        if (QuaririaSdkConfig.isDebuggingCheck()) {
            result1 = runCheck(TextUtils.indexOf("", '0', 0) + 306, (char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1), 26 - (ViewConfiguration.getTapTimeout() >> 16), "O000000o", new Class[]{Integer.TYPE}, rand);
        } else {
            result1 = rand;
        }

        if (result1 != rand) {
            publishProgress(new Integer[]{3, 2});
            return true;
        }

        // Code 0 means no step failed and hands over to the next stage.
        publishProgress(new Integer[]{0, 0});
        return true;

    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int index = values[0];
        int result = values[1];
        LogUtils.d("DebuggerCheck", "check index = " + index + ",result = " + result);
        if (result == 0) {
            // contextRef.get() may be null by now; the next task receives it unchanged.
            new DebugKeyCheckTask(this.contextRef.get(), listener).execute();
        } else {
            if (this.listener == null) {
                String msg = SecurityMessages.getRiskMessage(result);
                // onProgressUpdate runs on the main thread, so the exception surfaces there and
                // not in doInBackground.
                throw new RuntimeException(msg);
            } else {
                String msg = SecurityMessages.getRiskMessage(result);
                this.listener.onFailure(result);
            }
        }
    }

    // Resolves a protected check class and calls one of its static check methods, rethrowing the real cause of a failure
    private static int runCheck(int index, char key, int length, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> checkClass = (Class<?>) ClassResolver.resolve(index, key, length);
            // The boxed Integer is unboxed here. A null return raises a NullPointerException,
            // which has no cause and is rethrown as is.
            return (Integer) checkClass.getMethod(methodName, parameterTypes).invoke(null, args);
        } catch (Throwable e) {
            // For a reflective call, the cause is the exception thrown inside the check method, so
            // callers see that exception rather than the wrapper.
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
