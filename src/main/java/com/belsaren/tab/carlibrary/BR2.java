package com.belsaren.tab.carlibrary;

/** This module's data-binding ids: the app's one numbering (com.galrato.ezoom.BR). */
public class BR2 extends com.galrato.ezoom.BR {
}
