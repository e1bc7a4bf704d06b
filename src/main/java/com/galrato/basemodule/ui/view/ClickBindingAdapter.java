package com.galrato.basemodule.ui.view;

/** BindingAdapters' click adapters under the name the service bindings call them by. */
public class ClickBindingAdapter extends BindingAdapters {
}
