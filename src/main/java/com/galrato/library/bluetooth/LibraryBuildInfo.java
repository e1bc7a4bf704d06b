/*
 * Fixed build constants for the Bluetooth library: release build type, package name and a false
 * debuggable flag.
 */
package com.galrato.library.bluetooth;

public final class LibraryBuildInfo {
  public static final String buildType = "release";

  public static final String libraryPackageName = "com.galrato.library.bluetooth";

  public static final boolean debuggable = false;

}
