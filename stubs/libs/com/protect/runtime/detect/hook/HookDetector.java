/*
 * Stand-in for the hook-detection SDK's callback contract (a vendor SDK that is not served):
 * the result listener the app implements, and a detector that reports "no hook" (the same value
 * as ok and as result), since there is no hooking framework here to find.
 */
package com.protect.runtime.detect.hook;

import android.content.Context;

public class HookDetector {

    public interface ResultListener {
        void onResult(int okValue, int returnValue);
    }

    public static final int OK = 0;

    public static void detect(Context context, ResultListener listener) {
        if (listener != null) {
            listener.onResult(OK, OK);
        }
    }
}
