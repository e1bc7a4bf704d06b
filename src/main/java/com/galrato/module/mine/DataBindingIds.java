package com.galrato.module.mine;

/**
 * Integer ids that setVariable and notifyPropertyChanged use to name binding variables and
 * properties. The bindings dispatch by comparing against these constants, so every value must stay
 * unique.
 */
public class DataBindingIds extends BR {

    public static final int all                                     = BR._all;
    /**
     * The names BR has take BR's ids, so a screen and a binding agree whichever class each reads.
     * The names only this module uses take ids above BR's.
     */
    public static final int calibrateStep                           = BR.calibrateStep;
    public static final int status                                  = 1002;
    public static final int count                                   = 1003;
    public static final int state                                   = BR.state;
    public static final int title                                   = 1005;
    public static final int eventListener                           = BR.eventListener;
    public static final int position                                = 1007;
    public static final int garage                                  = BR.garage;
    public static final int model                                   = BR.model;
    public static final int visible                                 = 1010;
    public static final int enabled                                 = 1011;
    public static final int pageSize                                = 1012;
    public static final int index                                   = 1013;
    public static final int description                             = 1014;
    public static final int vehicle                                 = 1015;
    public static final int address                                 = 1016;
    public static final int viewModel                               = BR.viewModel;
    public static final int timestamp                               = 1018;
    public static final int bindCarHostFragment                     = 1019;
    /** The view-model variable under the name some screens return it. */
    public static final int viewModelVariableId                     = BR.viewModel;
}
