/*
 * Declares the binding type for R.layout.fragment_ota_set: final references to eleven of its
 * views, the two bindable variables, and static factories that inflate or bind that layout. The
 * concrete subclass implements the setters and all view updates.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.ota.OtaSetFragment;
import com.galrato.module.service.viewmodel.OtaSetViewModel;

public abstract class FragmentOtaSetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clOptions;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivAutoLine;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final Switch switchAuto;
    @NonNull
    public final Switch switchNight;
    @NonNull
    public final TextView tvAuto;
    @NonNull
    public final TextView tvAutoHint;
    @NonNull
    public final TextView tvNight;
    @NonNull
    public final TextView tvNightHint;
    @NonNull
    public final TextView tvTitle;
    /**
     * Set by the subclass setters and returned by the getters below. A getter returns null until
     * its setter has run.
     */
    @Bindable
    public OtaSetFragment.ActionHandler mEventListener;
    @Bindable
    public OtaSetViewModel mViewModel;
    /**
     * _localFieldCount is the number of LiveData slots the subclass observes. The view arguments
     * arrive already cast by the subclass.
     */
    public FragmentOtaSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clOptions, ConstraintLayout clTitle, ImageView ivAutoLine, ImageView ivBack
        , Switch switchAuto, Switch switchNight, TextView tvAuto, TextView tvAutoHint, TextView tvNight
        , TextView tvNightHint, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOptions = clOptions;
        this.clTitle = clTitle;
        this.ivAutoLine = ivAutoLine;
        this.ivBack = ivBack;
        this.switchAuto = switchAuto;
        this.switchNight = switchNight;
        this.tvAuto = tvAuto;
        this.tvAutoHint = tvAutoHint;
        this.tvNight = tvNight;
        this.tvNightHint = tvNightHint;
        this.tvTitle = tvTitle;
    }
    /**
     * The subclass stores the handler and marks it dirty; the getter only reads the field.
     */
    public abstract void setEventListener(@Nullable com.galrato.module.service.ui.ota.OtaSetFragment.ActionHandler EventListener);
    @Nullable
    public com.galrato.module.service.ui.ota.OtaSetFragment.ActionHandler getEventListener() {
        return mEventListener;
    }
    public abstract void setViewModel(@Nullable com.galrato.module.service.viewmodel.OtaSetViewModel ViewModel);
    @Nullable
    public com.galrato.module.service.viewmodel.OtaSetViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
     * deprecated variants.
     */
    @NonNull
    public static FragmentOtaSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentOtaSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both deprecated variants pass the component straight to inflateInternal with
     * R.layout.fragment_ota_set.
     */
    @NonNull
    @Deprecated
    public static FragmentOtaSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtaSetBinding>inflateInternal(inflater, R.layout.fragment_ota_set, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentOtaSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtaSetBinding>inflateInternal(inflater, R.layout.fragment_ota_set, root, attachToRoot, component);
    }
    /**
     * Wraps an already inflated view. The cast in the deprecated variant expects that view to come
     * from R.layout.fragment_ota_set.
     */
    public static FragmentOtaSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOtaSetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOtaSetBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ota_set);
    }
}
