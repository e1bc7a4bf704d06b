/*
 * Stand-in for the root-detection SDK's callback contract (a vendor SDK that is not served): the
 * result callback the app implements, and a check that reports "not rooted" (the same value as
 * ok and as result).
 */
package com.external.env.detect.api;

import android.content.Context;

public class ExternalCheck {

    public interface ResultCallback {
        void onResult(int okValue, int returnValue);
    }

    public static final int OK = 0;

    public static void check(Context context, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(OK, OK);
        }
    }
}
