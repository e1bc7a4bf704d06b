/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): the SKF token library loader; the app calls it by its obfuscated name a. No
 * device: it loads nothing and reports failure.
 */
package com.SKFInterface;

import android.content.Context;

public class SKFInterface {
    public static int a(Context context, String libraryName) {
        return -1;
    }
}
