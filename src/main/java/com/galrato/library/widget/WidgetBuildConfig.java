/*
 * Build constants for the widget library: a release build with debugging off.
 */
package com.galrato.library.widget;

public final class WidgetBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galrato.library.widget";
  public static final String BUILD_TYPE = "release";
}
