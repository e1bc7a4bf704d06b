package com.galrato.module.map;

/**
 * These are fixed release values. DEBUG is a compile-time false, so any branch that tests it is
 * removed at compile time.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galrato.module.map";
  public static final String BUILD_TYPE = "release";
}
