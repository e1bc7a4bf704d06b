/*
 * Compile-time constants naming this settings library's package and marking it a release,
 * non-debug build.
 */
package com.galrato.module.settings;

public final class SettingsBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.galrato.module.settings";
    public static final String BUILD_TYPE = "release";
}
