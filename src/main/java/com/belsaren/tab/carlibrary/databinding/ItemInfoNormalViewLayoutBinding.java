package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_info_normal_view_layout layout: the views its screen uses and its variables.
 */
public abstract class ItemInfoNormalViewLayoutBinding extends ViewDataBinding {
    protected ItemInfoNormalViewLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
