/*
 * Fixed build constants for this module: a release build with debug turned off.
 */
package com.galrato.module.service;

public final class ModuleBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galrato.module.service";
  public static final String BUILD_TYPE = "release";
}
