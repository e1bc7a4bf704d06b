package com.galrato.basemodule;

public final class BuildConfig {
  /**
   * Static final constants are inlined into callers at compile time.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galrato.basemodule";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
}
