/*
 * Declares the view-binding type for the `fragment_ble_control` layout: it holds the six views the
 * layout exposes plus two bindable variables, a click handler and a `BleControlViewModel`. The
 * static `inflate` and `bind` methods obtain an instance by inflating that layout or attaching to
 * an already inflated view. Callers fill the variables through the abstract setters, which the
 * implementation class supplies.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.fragment.BleControlFragment;
import com.belsaren.tab.carlibrary.model.BleControlViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentBleControlBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBleConnect;
    @NonNull
    public final ConstraintLayout clBleControl;
    @NonNull
    public final CircleIndicator indicatorBle;
    @NonNull
    public final ImageView ivBleStatus;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView btnBleAction;
    /**
     * Stored here but written only through `setFragment`, so the implementation can flag it dirty
     * and notify observers.
     */
    @Bindable
    public BleControlFragment.ControlClickHandler mFragment;
    /**
     * Written only through `setViewModel`; how far a new value propagates depends on the
     * implementation.
     */
    @Bindable
    public BleControlViewModel mViewModel;

    /**
     * The view arguments come from the implementation's bindings array, in the order in which they
     * are assigned below.
     */
    public FragmentBleControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clBleConnect, ConstraintLayout clBleControl, CircleIndicator indicatorBle,
        ImageView ivBleStatus, RecyclerView recyclerView, TextView btnBleAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBleConnect = clBleConnect;
        this.clBleControl = clBleControl;
        this.indicatorBle = indicatorBle;
        this.ivBleStatus = ivBleStatus;
        this.recyclerView = recyclerView;
        this.btnBleAction = btnBleAction;
    }

    /**
     * Implementations decide which dirty bit to set and whether to request a rebind.
     */
    public abstract void setFragment(
            @Nullable BleControlFragment.ControlClickHandler Fragment);

    @Nullable
    public BleControlFragment.ControlClickHandler getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable BleControlViewModel ViewModel);

    @Nullable
    public BleControlViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component, which the deprecated overload below takes explicitly.
     */
    @NonNull
    public static FragmentBleControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBleControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds because `inflateInternal` builds the binding registered for
        // `R.layout.fragment_ble_control`.
        return (FragmentBleControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_control, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBleControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBleControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach set to false leaves the returned root detached, for the caller
        // to add to a hierarchy.
        return (FragmentBleControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_control, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentBleControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBleControlBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the base `bind` which binding class to build for the given view.
        return (FragmentBleControlBinding)bind(component, view, R.layout.fragment_ble_control);
    }
}
