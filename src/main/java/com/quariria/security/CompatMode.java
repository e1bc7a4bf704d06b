package com.quariria.security;

import com.quariria.vck.alive.BuildConfig;

/**
 * Whether this build is the compat version, whose key store falls back to the SDK's own key engine
 * when the platform's AndroidKeyStore is missing.
 */
public final class CompatMode {
    private CompatMode() {
    }

    public static boolean isCompatMode() {
        return BuildConfig.IS_COMPAT_VERSION;
    }
}
