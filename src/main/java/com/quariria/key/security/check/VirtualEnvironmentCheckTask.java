/*
 * Last shown step of the security chain: in the background it passes a random number to a
 * runtime-resolved check and treats any other returned value as a risk, then reports on the UI
 * thread. A pass calls the listener's onPassed; a risk is given to the listener when one is set
 * and is then thrown in every case.
 */
package com.quariria.key.security.check;

import android.content.Context;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.text.AndroidCharacter;
import android.widget.ExpandableListView;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.security.CheckListeners;
import com.quariria.key.security.SecurityMessages;

import java.lang.ref.WeakReference;

import loader.ClassResolver;

final class VirtualEnvironmentCheckTask extends AsyncTask<Void, Integer, Boolean> {

    private CheckListeners.CheckListener listener;
    private WeakReference<Context> contextRef;

    public VirtualEnvironmentCheckTask(Context context, CheckListeners.CheckListener listener) {
        this.listener = listener;
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        try {
            Context context;
            // A cleared weak reference falls back to InitBusiness's context, then to GlobalCache's
            // app context.
            if (contextRef.get() == null) {
                context = InitBusiness.getContext();
                if (context == null) {
                    GlobalCache.getInstance();
                    context = GlobalCache.getAppContext();
                }
            } else {
                context = contextRef.get();
            }

            // rand lies in 0..998 because Math.random() is below 1; for example 0.25 gives 249.
            int rand = (int) (Math.random() * 999);
            int ret;
            // The resolved check echoes the random value back when no risk is found
            try {
                // The three resolver arguments are derived from platform calls at runtime.
                int classId = 755 - AndroidCharacter.getMirror('0');
                char classKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                float length = PointF.length(0.0F, 0.0F);
                ret = (Integer) ((Class<?>) ClassResolver.resolve(classId, classKey, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 25))
                        .getMethod("O000000o", Context.class, int.class).invoke(null, context, rand);
            } catch (Throwable e) {
                // Method.invoke wraps the check's own exception; rethrowing the cause keeps its
                // original type.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (ret != rand) {
                // A risk publishes (9, 8); the result code 8 goes to the listener and into the
                // exception message.
                this.publishProgress(9, 8);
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
        LogUtils.d("VirtualEnvironmentCheck", "check index = " + index + ",result = " + result);
        // Unlike the earlier checks, this step starts no further task, and a null listener on pass
        // is simply skipped.
        if (result == 0) {
            if (listener != null) {
                listener.onPassed();
            }
        } else {
            if (listener != null) {
                SecurityMessages.getRiskMessage(result);
                listener.onRisk(result);
            }
            throw new RuntimeException(SecurityMessages.getRiskMessage(result));
        }
    }

    /**
     * Rethrows any Throwable unchecked; T is inferred as RuntimeException at the call site, so
     * doInBackground needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
