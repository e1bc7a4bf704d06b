/*
 * Declares the binding for the new driver group layout: typed references to its title bar, group
 * name and remark inputs, four item rows with their icons and titles, and editDeleteButton. It
 * also holds three bindable variables: a click handler, the owning fragment and the view model.
 * The static inflate and bind methods pass R.layout.fragment_driver_new_group to the data binding
 * helpers and cast the result to this type. Each setter is abstract, so a concrete subclass
 * decides how a value is stored and rebound, while the getters return the public fields unchanged.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.DriverGroupNewFragment;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

public abstract class FragmentDriverNewGroupBinding extends ViewDataBinding {

    /**
     * The bindable fields are public and unprefixed; the getters below return them as they are.
     */
    @Bindable
    public DriverGroupNewFragment.ClickHandler listener;
    @Bindable
    public DriverGroupNewFragment fragment;
    @Bindable
    public DriverGroupViewModel viewModel;

    /**
     * Each view field is final and is assigned once in the constructor from the inflated layout.
     */
    @NonNull
    public final Button editDeleteButton;
    @NonNull
    public final ConstraintLayout authorizeAccountItems;
    @NonNull
    public final ConstraintLayout authorizeContentItems;
    @NonNull
    public final ConstraintLayout authorizeEndDateItems;
    @NonNull
    public final ConstraintLayout remarksItems;
    @NonNull
    public final ConstraintLayout titleLayout;
    /**
     * The two text inputs; nothing in this class reads or watches their contents.
     */
    @NonNull
    public final EditText groupNameEdit;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final ImageView authorizeAccountForward;
    @NonNull
    public final ImageView authorizeAccountLine;
    @NonNull
    public final ImageView authorizeContentForward;
    @NonNull
    public final ImageView authorizeContentLine;
    @NonNull
    public final ImageView authorizeEndDateForward;
    @NonNull
    public final ImageView authorizeEndDateLine;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView remarksForward;
    @NonNull
    public final ImageView remarksLine;
    @NonNull
    public final TextView selectVehicle;
    @NonNull
    public final TextView authorizeContentTitle;
    @NonNull
    public final TextView authorizeEndDateTitle;
    @NonNull
    public final TextView inputDriverText;
    @NonNull
    public final TextView selectGroupDriver;
    @NonNull
    public final TextView selectVehicleText;
    @NonNull
    public final TextView titleText;

    /**
     * Each argument is assigned by position, so a subclass must pass the views in exactly this
     * order.
     */
    public FragmentDriverNewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnEditDelete, ConstraintLayout clItemsAuthorizeAcount, ConstraintLayout clItemsAuthorizeContent, ConstraintLayout clItemsAuthorizeEndDate, ConstraintLayout clItemsRemarks, ConstraintLayout clTitle, EditText editGroupName, EditText editRemark, ImageView ivAuthorizeAcountForward, ImageView ivAuthorizeAcountLine, ImageView ivAuthorizeContentForward, ImageView ivAuthorizeContentLine, ImageView ivAuthorizeEndDateForward, ImageView ivAuthorizeEndDateLine, ImageView ivBack, ImageView ivRemarksForward, ImageView ivRemarksLine, TextView tvAuthorizeAcountTitle, TextView tvAuthorizeContentTitle, TextView tvAuthorizeEndDateTitle, TextView tvInputDriver, TextView tvRemarksTitle, TextView tvSelectVehicle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editDeleteButton = btnEditDelete;
        this.authorizeAccountItems = clItemsAuthorizeAcount;
        this.authorizeContentItems = clItemsAuthorizeContent;
        this.authorizeEndDateItems = clItemsAuthorizeEndDate;
        this.remarksItems = clItemsRemarks;
        this.titleLayout = clTitle;
        this.groupNameEdit = editGroupName;
        this.remarkEdit = editRemark;
        this.authorizeAccountForward = ivAuthorizeAcountForward;
        this.authorizeAccountLine = ivAuthorizeAcountLine;
        this.authorizeContentForward = ivAuthorizeContentForward;
        this.authorizeContentLine = ivAuthorizeContentLine;
        this.authorizeEndDateForward = ivAuthorizeEndDateForward;
        this.authorizeEndDateLine = ivAuthorizeEndDateLine;
        this.backImage = ivBack;
        this.remarksForward = ivRemarksForward;
        this.remarksLine = ivRemarksLine;
        // From here some field names stop matching their parameters: tvAuthorizeAcountTitle fills
        // selectVehicle, tvRemarksTitle fills selectGroupDriver and tvSelectVehicle fills
        // selectVehicleText, so check this block before assuming which view a field holds.
        this.selectVehicle = tvAuthorizeAcountTitle;
        this.authorizeContentTitle = tvAuthorizeContentTitle;
        this.authorizeEndDateTitle = tvAuthorizeEndDateTitle;
        this.inputDriverText = tvInputDriver;
        this.selectGroupDriver = tvRemarksTitle;
        this.selectVehicleText = tvSelectVehicle;
        this.titleText = tvTitle;
    }

    /**
     * The abstract setters leave storing and rebinding to the concrete binding; the getters read
     * the same public fields.
     */
    public abstract void setListener(@Nullable DriverGroupNewFragment.ClickHandler listener);

    @Nullable
    public DriverGroupNewFragment.ClickHandler getListener() {
        return listener;
    }

    /**
     * The owning fragment is held as its own variable beside the listener and the view model.
     */
    public abstract void setFragment(@Nullable DriverGroupNewFragment fragment);

    @Nullable
    public DriverGroupNewFragment getFragment() {
        return fragment;
    }

    public abstract void setViewModel(@Nullable DriverGroupViewModel viewModel);

    @Nullable
    public DriverGroupViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentDriverNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component path; it is equivalent to the deprecated overload called with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDriverNewGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDriverNewGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentDriverNewGroupBinding>inflateInternal(inflater, R.layout.fragment_driver_new_group, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDriverNewGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so no container's layout parameters are applied.
        return ViewDataBinding.<FragmentDriverNewGroupBinding>inflateInternal(inflater, R.layout.fragment_driver_new_group, null, false, component);
    }

    public static FragmentDriverNewGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDriverNewGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the helper build the binding that belongs to this layout; the cast
        // narrows it to this type.
        return (FragmentDriverNewGroupBinding)bind(component, view, R.layout.fragment_driver_new_group);
    }
}
