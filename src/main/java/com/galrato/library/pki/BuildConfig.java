package com.galrato.library.pki;

public final class BuildConfig {
  /**
   * Compile-time constants are inlined into callers, so changes need those recompiled.
   */
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.galrato.library.pki";
  public static final String BUILD_TYPE = "release";
}
