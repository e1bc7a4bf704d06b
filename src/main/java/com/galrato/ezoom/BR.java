package com.galrato.ezoom;

/**
 * The app's one numbering of data-binding variables, as the data-binding compiler gives it: _all
 * is 0, the names follow in alphabetical order. Each module's BR extends this class, so a binding
 * and the screen that sets its variables use the same id under whichever module's BR they import.
 * Some bindings spell a name differently; those spellings come last, each with the id of the name
 * it stands for.
 */
public class BR {
    public static final int _all = 0;

    public static final int actionHandler = 1;

    public static final int actions = 2;

    public static final int activity = 3;

    public static final int activityTheme = 4;

    public static final int adapterItem = 5;

    public static final int calibrateStep = 7;

    public static final int callback = 8;

    public static final int chargeLimit = 9;

    public static final int clickHandler = 10;

    public static final int comment = 11;

    public static final int conditionFragment = 12;

    public static final int context = 13;

    public static final int countdown = 14;

    public static final int curVersionFragment = 15;

    public static final int data = 16;

    public static final int dataChanged = 17;

    public static final int dataField = 18;

    public static final int dayAnalysis = 19;

    public static final int duration = 20;

    public static final int e = 21;

    public static final int eventHandler = 22;

    public static final int eventListener = 23;

    public static final int FIND_TYPE = 25;

    public static final int forecast = 26;

    public static final int fragment = 27;

    public static final int g = 28;

    public static final int garage = 29;

    public static final int handler = 30;

    public static final int item = 31;

    public static final int itemClickListener = 32;

    public static final int items = 33;

    public static final int itinerarySummarActivity = 34;

    public static final int listener = 35;

    public static final int liveDataFlag = 36;

    public static final int loginMainViewModel = 37;

    public static final int mEventListener = 38;

    public static final int model = 39;

    public static final int payResultState = 40;

    public static final int phoneFragment = 41;

    public static final int secondTheme = 43;

    public static final int selected = 44;

    public static final int selectedDays = 45;

    public static final int state = 46;

    public static final int titleBar = 47;

    public static final int titleBarVariable = 48;

    public static final int toast = 49;

    public static final int unreadCount = 50;

    public static final int vehicleActionHandler = 52;

    public static final int vehicleViewModel = 53;

    public static final int viewModel = 54;

    public static final int viewWork = 55;

    public static final int all = _all;

    public static final int __all = _all;

    public static final int ALL = _all;

    public static final int allFields = _all;

    public static final int value = _all;

    public static final int filterType = _all;

    public static final int ACTIVITY = activity;

    public static final int PUBLISH_ACTIVITY = listener;

    public static final int VIEW_MODEL = viewModel;

    public static final int r = viewModel;

    public static final int LISTENER = listener;

    public static final int ActivityTheme = activityTheme;

    /** The charging manager sets itself under "b"; its binding reads "activity". */
    public static final int b = activity;
}
