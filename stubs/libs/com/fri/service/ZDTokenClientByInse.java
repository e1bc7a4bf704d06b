/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): the client that binds the vendor's token service; the app calls it by its
 * obfuscated names b (bind) and e (unbind). The vendor app is not installed: binding fails.
 */
package com.fri.service;

import android.content.Context;

public class ZDTokenClientByInse {
    public ZDTokenClientByInse(Context context) {
    }

    public boolean b() {
        return false;
    }

    public void e() {
    }
}
