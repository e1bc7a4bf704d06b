package com.belsaren.tab.carlibrary;

/** This module's data-binding ids: the app's one numbering (com.galrato.ezoom.BR). */
public class BR extends com.galrato.ezoom.BR {
    /** This module's bindings test LiveData changes (field id 0, _all) under this name. */
    public static final int data = _all;
}
