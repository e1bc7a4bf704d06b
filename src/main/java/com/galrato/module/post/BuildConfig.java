package com.galrato.module.post;

public final class BuildConfig {
    /**
     * Fixed to release values. Code gated on DEBUG is skipped.
     */
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME ="com.galrato.module.post";
    public static final String BUILD_TYPE = "release";
}
