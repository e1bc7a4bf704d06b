package com.obdelin.findlibrary;

/**
 * Ids of the find tab's bindable variables, shared by its bindings and the screens that set them.
 */
public class BR2 {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int handler = 2;

  public static final int model = 3;

  public static final int viewModel = 4;
}
