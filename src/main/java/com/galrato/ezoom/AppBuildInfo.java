/*
 * Fixed build constants for the app: application id, release build type, version code and name,
 * and a false debuggable flag.
 */
package com.galrato.ezoom;

public final class AppBuildInfo {
  public static final String applicationId = "com.galrato.ezoom";

  public static final String buildType = "release";

  public static final int versionCode = 107;

  public static final String versionName = "2.2.15";

  public static final boolean debuggable = false;

}
