package com.belsaren.tab.carlibrary;

/**
 * Ids of the data-binding variables of the car module's layouts, one number per name, shared by
 * the bindings' setVariable and the screens that set them.
 */
public class BR {
    public static final int _all = 0;
    public static final int actionHandler = 1;
    public static final int actions = 2;
    public static final int activity = 3;
    public static final int adapterItem = 4;
    public static final int callback = 5;
    public static final int chargeLimit = 6;
    public static final int clickHandler = 7;
    public static final int context = 8;
    public static final int countdown = 9;
    public static final int data = 10;
    public static final int dataChanged = 11;
    public static final int duration = 12;
    public static final int eventHandler = 13;
    public static final int forecast = 14;
    public static final int fragment = 15;
    public static final int handler = 16;
    public static final int item = 17;
    public static final int itemClickListener = 18;
    public static final int payResultState = 19;
    public static final int phoneFragment = 20;
    public static final int vehicleActionHandler = 21;
    public static final int vehicleViewModel = 22;
    public static final int viewModel = 23;
}
