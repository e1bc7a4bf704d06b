package com.galrato.module.post;

/** This module's data-binding ids: the app's one numbering (com.galrato.ezoom.BR). */
public class PostBindingIds extends com.galrato.ezoom.BR {
}
