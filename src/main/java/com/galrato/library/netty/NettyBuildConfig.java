/*
 * Build-type constants for the netty library: debug off, release build.
 */
package com.galrato.library.netty;

public final class NettyBuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.galrato.library.netty";
  public static final String BUILD_TYPE = "release";
}
