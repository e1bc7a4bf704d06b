package com.galrato.module.post;

/** This module's data-binding ids: the app's one numbering (com.galrato.ezoom.BR). */
public class BR extends com.galrato.ezoom.BR {
}
