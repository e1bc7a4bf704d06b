/*
 * Declares the data binding for the item_ble_control_item resource. It holds a ControlItemView, an
 * icon ImageView and a title TextView. It also has three bindable variables: the ControlItem being
 * shown, a BleControlViewModel and a BleControlFragment.ControlClickHandler for clicks. The
 * inflate and bind overloads reach R.layout.item_ble_control_item through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. Each variable changes only through its
 * abstract setter, which the concrete subclass implements.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.ControlItem;
import com.belsaren.tab.carlibrary.customizes.ControlItemView;
import com.belsaren.tab.carlibrary.fragment.BleControlFragment;
import com.belsaren.tab.carlibrary.model.BleControlViewModel;

public abstract class ItemBleControlItemBinding extends ViewDataBinding {

    @NonNull
    public final ControlItemView controlItemView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView titleTextView;

    /**
     * The three bindable fields are public and start as null. Their getters read them back as
     * stored, and assigning one directly skips its setter.
     */
    @Bindable
    public ControlItem mAdapterItem;

    @Bindable
    public BleControlViewModel mViewModel;

    @Bindable
    public BleControlFragment.ControlClickHandler mActionHandler;

    /**
     * Hands the component, the root and the count of observed local fields to ViewDataBinding,
     * then stores the three views exactly as the subclass passes them.
     */
    public ItemBleControlItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ControlItemView controlItemView, ImageView iconImageView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlItemView = controlItemView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    /**
     * Abstract, like the other two setters; null is accepted for each.
     */
    public abstract void setAdapterItem(@Nullable ControlItem adapterItem);

    @Nullable
    public ControlItem getAdapterItem() {
        return (ControlItem) mAdapterItem;
    }

    public abstract void setViewModel(@Nullable BleControlViewModel viewModel);

    @Nullable
    public BleControlViewModel getViewModel() {
        return (BleControlViewModel) mViewModel;
    }

    public abstract void setActionHandler(@Nullable BleControlFragment.ControlClickHandler actionHandler);

    @Nullable
    public BleControlFragment.ControlClickHandler getActionHandler() {
        return (BleControlFragment.ControlClickHandler) mActionHandler;
    }

    /**
     * Inflates with no parent and the default component, so the root stays detached.
     */
    @NonNull
    public static ItemBleControlItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBleControlItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_ble_control_item for the overloads that take a parent; a non-null
     * component provides instance binding adapters.
     */
    @Deprecated
    @NonNull
    public static ItemBleControlItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ItemBleControlItemBinding>inflateInternal(inflater, R.layout.item_ble_control_item, parent, attachToParent, component);
    }

    /**
     * Does the same inflation with no parent and attachToParent false; the single-argument inflate
     * ends here.
     */
    @Deprecated
    @NonNull
    public static ItemBleControlItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemBleControlItemBinding>inflateInternal(inflater, R.layout.item_ble_control_item, null, false, component);
    }

    public static ItemBleControlItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the binding registered for item_ble_control_item being this type.
     */
    @Deprecated
    public static ItemBleControlItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBleControlItemBinding)bind(component, view, R.layout.item_ble_control_item);
    }
}
