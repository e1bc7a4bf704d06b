/*
 * Runs a fixed sequence of environment checks off the main thread and stops at the first failure,
 * publishing an {index, code} pair. Most steps are static methods resolved at run time that must
 * echo rand. One step instead goes through a HookDetector callback on a separate thread while this
 * thread waits on lock. onProgressUpdate starts RootCheckTask on code 0; otherwise it passes the
 * code to the listener, or throws the risk message when there is no listener.
 */
package com.quariria.key.security.check;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.security.CheckListeners;
import com.quariria.key.security.SecurityMessages;

import java.lang.ref.WeakReference;

import loader.ClassResolver;

final class HookedCheckTask extends AsyncTask<Void, Integer, Boolean> {
    private CheckListeners.CheckListener listener;
    private WeakReference<Context> contextRef;
    /**
     * Monitor shared with HookCheckCallback: awaitHookCheck waits on it, and the callback calls
     * notifyAll on it.
     */
    public final Object lock = new Object();

    public HookedCheckTask(Context context, CheckListeners.CheckListener listener) {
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
        // Fixed expected echo value of 1, unlike the random token used by the other check tasks.
        int rand = 1;
        int result0 = runCheck(305 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), 25 - Process.getGidForName(""), "O000000o", new Class[]{Context.class, Integer.TYPE}, context, rand);
        if (result0 != rand) {
            publishProgress(new Integer[]{1, 1});
            return true;
        }

        int result1;
        // Skipped unless debugging checks are enabled, in which case result1 equals rand and the
        // step passes.
        if (QuaririaSdkConfig.isDebuggingCheck()) {
            int signOfDegrees = compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0));
            int signOfFraction = compareToZero(TypedValue.complexToFraction(0, 0.0F, 0.0F));
            // This method takes only the int token, with no context.
            result1 = runCheck((Process.myPid() >> 22) + 305, (char) signOfDegrees, signOfFraction + 26, "O000000o", new Class[]{Integer.TYPE}, rand);
        } else {
            result1 = rand;
        }

        if (result1 != rand) {
            publishProgress(new Integer[]{3, 2});
            return true;
        }

        int result2 = runCheck(ExpandableListView.getPackedPositionChild(0L) + 306, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 26 - (Process.myPid() >> 22), "O00000oO", new Class[]{Context.class, Integer.TYPE}, context, rand);
        if (result2 != rand) {
            publishProgress(new Integer[]{4, 3});
            return true;
        }

        int signOfMinVolume = compareToZero(AudioTrack.getMinVolume());
        int result3 = runCheck(331 - Color.argb(0, 0, 0, 0), (char) (57148 - signOfMinVolume), TextUtils.indexOf("", '0') + 26, "O00000oO", new Class[]{Context.class, Integer.TYPE}, context, rand);
        if (result3 != rand) {
            publishProgress(new Integer[]{5, 4});
            return true;
        }

        // Blocks this background thread until the callback reports; true means okValue and
        // returnValue differed.
        boolean status = awaitHookCheck(context);
        if (status) {
            publishProgress(new Integer[]{6, 5});
            return true;
        }

        int signOfFraction = compareToZero(TypedValue.complexToFraction(0, 0.0F, 0.0F));
        int result5 = runCheck((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 356, (char) (-1 - TextUtils.indexOf("", '0')), 18 - signOfFraction, "O00000Oo", new Class[]{Context.class, Integer.TYPE}, context, rand);
        if (result5 != rand) {
            publishProgress(new Integer[]{7, 6});
            return true;
        }

        // The resolved method takes two int arguments, so rand is passed twice and the call must
        // still return rand.
        int result6 = runCheck(Process.getGidForName("") + 357, (char) (ViewConfiguration.getLongPressTimeout() >> 16), 18 - View.resolveSizeAndState(0, 0, 0), "O000000o", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, context, rand, rand);
        if (result6 != rand) {
            publishProgress(new Integer[]{8, 7});
            return true;
        }

        int signOfFloat = compareToZero(TypedValue.complexToFloat(0));
        int result7 = runCheck(707 - signOfFloat, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 24 - Process.getGidForName(""), "O000000o", new Class[]{Context.class, Integer.TYPE}, context, rand);
        if (result7 != rand) {
            publishProgress(new Integer[]{9, 8});
            return true;
        }
        // Reached only when no step published a failure.
        publishProgress(new Integer[]{0, 0});
        return true;


    }

    // Runs the callback-based hook check on its own thread and blocks until the callback reports
    private boolean awaitHookCheck(Context context) {
        // An array lets HookCheckRunnable and its callback write the outcome back across threads.
        final boolean[] result = new boolean[]{false};
        // The lock is held while the worker starts, so the callback's notifyAll, which needs the
        // same lock, cannot run until wait releases it. The wake-up therefore cannot slip in
        // before the wait begins.
        synchronized(this.lock) {
            (new Thread(new HookCheckRunnable(this, context, result))).start();
            try {
                this.lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return result[0];
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int index = values[0];
        int result = values[1];
        LogUtils.d("HookedCheck", "check index = " + index + ",result = " + result);
        if (result == 0) {
            // contextRef.get() may be null; the new task receives it unchanged.
            new RootCheckTask(this.contextRef.get(), listener).execute();
        } else {
            if (this.listener == null) {
                String msg = SecurityMessages.getRiskMessage(result);
                throw new RuntimeException(msg);
            } else {
                String msg = SecurityMessages.getRiskMessage(result);
                // The listener gets the numeric code, for example 5 for the callback-based step.
                this.listener.onFailure(result);
            }
        }

    }

    /**
     * Sign of a float as 1, 0 or -1; NaN gives -1 because both comparisons fail.
     */
    private static int compareToZero(float value) {
        return value > 0.0F ? 1 : value == 0.0F ? 0 : -1;
    }

    /**
     * Same sign test for double values, used here for the converted degrees.
     */
    private static int compareToZero(double value) {
        return value > 0.0 ? 1 : value == 0.0 ? 0 : -1;
    }

    // Resolves a protected check class and calls one of its static check methods, rethrowing the real cause of a failure
    private static int runCheck(int index, char key, int length, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> checkClass = (Class<?>) ClassResolver.resolve(index, key, length);
            // A null return fails on unboxing, and that NullPointerException is rethrown
            // unchanged.
            return (Integer) checkClass.getMethod(methodName, parameterTypes).invoke(null, args);
        } catch (Throwable e) {
            // The cause of a reflective failure is the check's own exception, so that exception is
            // what propagates.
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
