package com.galrato.ezoom;

/**
 * The app's one numbering of data-binding variables, as the data-binding compiler gives it: _all
 * is 0, the names follow in alphabetical order. Each module's BR and BR2 extend this class, so a
 * binding and the screen that sets its variables use the same id under whichever of them they
 * import. Some bindings write _all as all or __all.
 */
public class BR {
    public static final int _all = 0;

    public static final int all = _all;

    public static final int __all = _all;

    public static final int actionHandler = 1;

    public static final int actions = 2;

    public static final int activity = 3;

    public static final int activityTheme = 4;

    public static final int adapterItem = 5;

    public static final int b = 6;

    public static final int calibrateStep = 7;

    public static final int callback = 8;

    public static final int chargeLimit = 9;

    public static final int clickHandler = 10;

    public static final int conditionFragment = 11;

    public static final int context = 12;

    public static final int countdown = 13;

    public static final int curVersionFragment = 14;

    public static final int data = 15;

    public static final int dataChanged = 16;

    public static final int duration = 17;

    public static final int e = 18;

    public static final int eventHandler = 19;

    public static final int eventListener = 20;

    public static final int forecast = 21;

    public static final int fragment = 22;

    public static final int g = 23;

    public static final int handler = 24;

    public static final int item = 25;

    public static final int itemClickListener = 26;

    public static final int itinerarySummarActivity = 27;

    public static final int listener = 28;

    public static final int liveDataFlag = 29;

    public static final int loginMainViewModel = 30;

    public static final int mEventListener = 31;

    public static final int model = 32;

    public static final int payResultState = 33;

    public static final int phoneFragment = 34;

    public static final int r = 35;

    public static final int secondTheme = 36;

    public static final int selectedDays = 37;

    public static final int state = 38;

    public static final int titleBar = 39;

    public static final int toast = 40;

    public static final int unreadCount = 41;

    public static final int value = 42;

    public static final int vehicleActionHandler = 43;

    public static final int vehicleViewModel = 44;

    public static final int viewModel = 45;
}
