/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): the sound-stick token manager. No stick: start fails.
 */
package com.fri.sonicom;

import android.content.Context;

public class ZDTokenMan {
    public ZDTokenMan(Context context) {
    }

    public boolean start() {
        return false;
    }

    public void stop() {
    }
}
