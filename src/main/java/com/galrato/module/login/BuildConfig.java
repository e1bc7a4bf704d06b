package com.galrato.module.login;

/**
 * Fixed constants for the release build of this library package.
 */
public final class BuildConfig {
  /**
   * As a compile-time constant, this value is inlined wherever it is read.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galrato.module.login";
  public static final String BUILD_TYPE = "release";
}
