/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): the TF-card token settings; the app calls it by its obfuscated name a. No card:
 * it reports failure.
 */
package com.longmai.mtoken;

import android.content.Context;

public class mTokenTFSettings {
    public static int a(Context context, String libraryName) {
        return -1;
    }
}
