/*
 * Declares the abstract binding for the fragment_edit_fence_condition layout, exposing its
 * checkboxes, rows, divider views and text views as final fields. It carries three bindable
 * variables: the owning EditFenceConditionFragment, an EditFenceViewModel of the same type the
 * edit-fence binding uses, and a click handler. A concrete subclass implements the setters.
 * Instances come from the static inflate and bind methods, which resolve the layout id and cast
 * the base-class result.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.edit.EditFenceConditionFragment;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

/**
 * Fields are typed by what the layout holds, including two plain View dividers; each is assigned
 * once, in the constructor.
 */
public abstract class FragmentEditFenceConditionBinding extends ViewDataBinding {
    @NonNull
    public final View addressLineTop;

    @NonNull
    public final CheckBox cbDriveInto;

    @NonNull
    public final CheckBox cbDriveOut;

    @NonNull
    public final ConstraintLayout clDriveInto;

    @NonNull
    public final ConstraintLayout clDriveOut;

    @NonNull
    public final ConstraintLayout clSetAddress;

    @NonNull
    public final ConstraintLayout clSetDuration;

    @NonNull
    public final View durationLineTop;

    @NonNull
    public final ImageView ivAddressForward;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final ImageView ivDurationForward;

    @NonNull
    public final TextView tvAddIf;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDriveInto;

    @NonNull
    public final TextView tvDriveOut;

    @NonNull
    public final TextView tvSetAddress;

    @NonNull
    public final TextView tvSetDuration;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the fragment last passed to setConditionFragment; it is null until set, and the getter
     * below returns it unchanged.
     */
    @Bindable
    public EditFenceConditionFragment mConditionFragment;

    /**
     * Holds the view model last passed to setViewModel; it is null until set.
     */
    @Bindable
    public EditFenceViewModel mViewModel;

    /**
     * Holds the click handler last passed to setEventListener; it is null until set.
     */
    @Bindable
    public EditFenceConditionFragment.ClickHandler mEventListener;

    /**
     * Passes the binding component, the root view and the count of observed fields to
     * ViewDataBinding, then stores each view; a subclass must supply the views in exactly this
     * parameter order.
     */
    public FragmentEditFenceConditionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View addressLineTop, CheckBox cbDriveInto, CheckBox cbDriveOut,
        ConstraintLayout clDriveInto, ConstraintLayout clDriveOut, ConstraintLayout clSetAddress,
        ConstraintLayout clSetDuration, View durationLineTop, ImageView ivAddressForward,
        ImageView ivBack, ImageView ivConfirm, ImageView ivDurationForward, TextView tvAddIf,
        TextView tvAddress, TextView tvDriveInto, TextView tvDriveOut, TextView tvSetAddress,
        TextView tvSetDuration, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLineTop = addressLineTop;
        this.cbDriveInto = cbDriveInto;
        this.cbDriveOut = cbDriveOut;
        this.clDriveInto = clDriveInto;
        this.clDriveOut = clDriveOut;
        this.clSetAddress = clSetAddress;
        this.clSetDuration = clSetDuration;
        this.durationLineTop = durationLineTop;
        this.ivAddressForward = ivAddressForward;
        this.ivBack = ivBack;
        this.ivConfirm = ivConfirm;
        this.ivDurationForward = ivDurationForward;
        this.tvAddIf = tvAddIf;
        this.tvAddress = tvAddress;
        this.tvDriveInto = tvDriveInto;
        this.tvDriveOut = tvDriveOut;
        this.tvSetAddress = tvSetAddress;
        this.tvSetDuration = tvSetDuration;
        this.tvTitle = tvTitle;
    }

    /**
     * Each abstract setter is implemented by the subclass, which stores the value in the matching
     * field; the getters only read those fields back.
     */
    public abstract void setConditionFragment(@Nullable EditFenceConditionFragment conditionFragment);

    @Nullable
    public EditFenceConditionFragment getConditionFragment() {
        return mConditionFragment;
    }

    public abstract void setViewModel(@Nullable EditFenceViewModel viewModel);

    @Nullable
    public EditFenceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEventListener(@Nullable EditFenceConditionFragment.ClickHandler eventListener);

    @Nullable
    public EditFenceConditionFragment.ClickHandler getEventListener() {
        return mEventListener;
    }

    /**
     * Inflates with no parent and detached, using the default binding component, so no layout
     * params from a parent are applied to the root.
     */
    @NonNull
    public static FragmentEditFenceConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditFenceConditionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentEditFenceConditionBinding>inflateInternal(inflater, R.layout.fragment_edit_fence_condition, null, false, component);
    }

    /**
     * Use this form when the view should be inflated against a parent so its layout params are
     * kept; attachToRoot decides whether it is also added to that parent.
     */
    @NonNull
    public static FragmentEditFenceConditionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditFenceConditionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditFenceConditionBinding>inflateInternal(inflater, R.layout.fragment_edit_fence_condition, root, attachToRoot, component);
    }

    /**
     * Binds to a view that is already inflated instead of inflating one, using the default binding
     * component.
     */
    public static FragmentEditFenceConditionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_edit_fence_condition; the deprecated
     * component forms are reached through the overloads that pass the default component.
     */
    @Deprecated
    public static FragmentEditFenceConditionBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentEditFenceConditionBinding)bind(component, view, R.layout.fragment_edit_fence_condition);
    }
}
