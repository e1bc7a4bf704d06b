package com.quariria.vck.alive;

/**
 * The keep-alive module's build settings: this build is not the compat version, so notifications
 * use a channel.
 */
public final class BuildConfig {
    public static final boolean IS_COMPAT_VERSION = false;

    private BuildConfig() {
    }
}
