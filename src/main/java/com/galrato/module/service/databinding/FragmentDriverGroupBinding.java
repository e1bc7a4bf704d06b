/*
 * Declares the binding for the driver group list layout: typed references to its button, back
 * image, groups list, stats card and text views, plus the view model and click handler variables.
 * Every static inflate and bind method ends by passing R.layout.fragment_driver_group to the data
 * binding helpers and returning the result as this type. The variable setters are abstract, so the
 * concrete subclass decides how storing a value marks dirty state and schedules a rebind, while
 * the getters return the fields directly.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.DriverGroupFragment;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

public abstract class FragmentDriverGroupBinding extends ViewDataBinding {

    /**
     * Written by the concrete setViewModel and read back through getViewModel.
     */
    @Bindable
    public DriverGroupViewModel mViewModel;
    /**
     * Written by the concrete setListener; onClick in the subclass reads it at click time.
     */
    @Bindable
    public DriverGroupFragment.ClickHandler mListener;

    @NonNull
    public final Button newGroupButton;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView groupsList;
    @NonNull
    public final LinearLayout statsCard;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView myFleetText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalDriversText;
    @NonNull
    public final TextView totalVehiclesText;

    /**
     * Parameter names follow the layout ids while the fields use other names, for example
     * btnNewGroup fills newGroupButton, rvGroups fills groupsList and tvEmpty fills emptyText. A
     * subclass must pass the views in exactly this order, since each one is assigned by position.
     */
    public FragmentDriverGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNewGroup, ImageView ivBack, RecyclerView rvGroups, LinearLayout statsCard, TextView tvEmpty, TextView tvMyFleet, TextView tvTitle, TextView tvTotalDrivers, TextView tvTotalVehicles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newGroupButton = btnNewGroup;
        this.backImage = ivBack;
        this.groupsList = rvGroups;
        this.statsCard = statsCard;
        this.emptyText = tvEmpty;
        this.myFleetText = tvMyFleet;
        this.titleText = tvTitle;
        this.totalDriversText = tvTotalDrivers;
        this.totalVehiclesText = tvTotalVehicles;
    }

    /**
     * Abstract so the concrete binding can mark its dirty bit and request a rebind along with
     * storing the value.
     */
    public abstract void setViewModel(@Nullable DriverGroupViewModel viewModel);

    @Nullable
    public DriverGroupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The variable id used to set this listener is BR.eventListener, not a listener
     * id.
     */
    public abstract void setListener(@Nullable DriverGroupFragment.ClickHandler listener);

    @Nullable
    public DriverGroupFragment.ClickHandler getListener() {
        return mListener;
    }

    /**
     * Uses the default binding component; it gives the same result as the deprecated overload
     * called with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static FragmentDriverGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDriverGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @Deprecated
    @NonNull
    public static FragmentDriverGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDriverGroupBinding>inflateInternal(inflater, R.layout.fragment_driver_group, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDriverGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so no container's layout parameters are applied.
        return ViewDataBinding.<FragmentDriverGroupBinding>inflateInternal(inflater, R.layout.fragment_driver_group, null, false, component);
    }

    public static FragmentDriverGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDriverGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the helper build the binding that belongs to this layout; the cast
        // narrows it to this type.
        return (FragmentDriverGroupBinding)bind(component, view, R.layout.fragment_driver_group);
    }
}
