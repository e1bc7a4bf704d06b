package com.galrato.module.mine;

/**
 * Integer ids that setVariable and notifyPropertyChanged use to name binding variables and
 * properties. The bindings dispatch by comparing against these constants, so every value must stay
 * unique.
 */
public class DataBindingIds {

    public static final int all                                     = 1;
    /**
     * Zero is a real id here, taken by calibrateStep, so 0 cannot mean "no id".
     */
    public static final int calibrateStep                           = 0;
    public static final int status                                  = 2;
    public static final int count                                   = 3;
    public static final int state                                   = 4;
    public static final int title                                   = 5;
    public static final int eventListener                           = 6;
    public static final int position                                = 7;
    public static final int garage                                  = 8;
    public static final int model                                   = 9;
    public static final int visible                                 = 10;
    public static final int enabled                                 = 11;
    public static final int pageSize                                = 12;
    public static final int index                                   = 13;
    public static final int description                             = 14;
    public static final int vehicle                                 = 15;
    public static final int address                                 = 16;
    public static final int viewModel                               = 17;
    public static final int timestamp                               = 18;
}
