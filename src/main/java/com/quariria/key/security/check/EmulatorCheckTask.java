/*
 * Runs one emulator check off the main thread. The resolved method "O00000oO" gets the context and
 * a random token and must return that token. A mismatch publishes code 4, the emulator message,
 * which goes to the listener, or is thrown as a RuntimeException when there is none. On code 0 the
 * chain continues with HookedCheckTask if QuaririaSdkConfig enables hook checks, otherwise with
 * RootCheckTask.
 */
package com.quariria.key.security.check;

import android.content.Context;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.security.CheckListeners;
import com.quariria.key.security.SecurityMessages;

import java.lang.ref.WeakReference;

import loader.ClassResolver;

final class EmulatorCheckTask extends AsyncTask<Void, Integer, Boolean> {
    private CheckListeners.CheckListener listener;
    /**
     * Weak, so a collected context leaves get() returning null.
     */
    private WeakReference<Context> contextRef;

    public EmulatorCheckTask(Context context, CheckListeners.CheckListener listener) {
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        // A cleared reference falls back first to InitBusiness, then to the app context kept in
        // GlobalCache.
        Context context = contextRef.get();
        if (context == null) {
            context = InitBusiness.getContext();
            if (context == null) {
                GlobalCache.getInstance();
                context = GlobalCache.getAppContext();
            }
        }
        // Token in 0..998; the check passes only if it comes back unchanged.
        int rand = (int) (Math.random() * 999);
        int result0 = runCheck(331 - (KeyEvent.getMaxKeyCode() >> 16), (char) (KeyEvent.normalizeMetaState(0) + 57148), View.getDefaultSize(0, 0) + 25, "O00000oO", new Class[]{Context.class, Integer.TYPE}, context, rand);
        if (result0 != rand) {
            publishProgress(new Integer[]{5, 4});
            return true;
        }
        // Code 0 marks success and triggers the next task in onProgressUpdate.
        publishProgress(new Integer[]{0, 0});
        return true;
    }
    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int index = values[0];
        int result = values[1];
        LogUtils.d("EmulatorCheck", "check index = " + index + ",result = " + result);
        if (result == 0) {
            if(QuaririaSdkConfig.isHookCheck()) {
                // The argument may be null if the context was collected; HookedCheckTask then
                // applies the same fallback in its doInBackground.
                new HookedCheckTask(this.contextRef.get(), listener).execute();
            } else {
                new RootCheckTask(this.contextRef.get(), listener).execute();
            }
        } else {
            if (this.listener == null) {
                String msg = SecurityMessages.getRiskMessage(result);
                // Thrown on the main thread, because onProgressUpdate runs there.
                throw new RuntimeException(msg);
            } else {
                String msg = SecurityMessages.getRiskMessage(result);
                // The listener receives the numeric code, which is 4 for this task.
                this.listener.onFailure(result);
            }
        }
    }

    // Resolves a protected check class and calls one of its static check methods, rethrowing the real cause of a failure
    private static int runCheck(int index, char key, int length, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> checkClass = (Class<?>) ClassResolver.resolve(index, key, length);
            // Unboxing a null return raises a NullPointerException, which is rethrown unchanged
            // because it has no cause.
            return (Integer) checkClass.getMethod(methodName, parameterTypes).invoke(null, args);
        } catch (Throwable e) {
            // Reflective failures wrap the check's own exception; the cause is unwrapped so that
            // exception propagates.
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
