package com.galrato.module.mine;

public final class BuildConfig {
  /**
   * These are compile-time constants inlined into callers, so changing one needs callers
   * recompiled.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galrato.module.mine";
  public static final String BUILD_TYPE = "release";
}
