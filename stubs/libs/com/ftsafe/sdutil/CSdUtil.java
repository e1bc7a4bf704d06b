/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): the SD-card token utility. No card: Init reports failure.
 */
package com.ftsafe.sdutil;

import android.content.Context;

public class CSdUtil {
    public static void Init(Context context) {
        throw new IllegalStateException("no SD-card token");
    }
}
