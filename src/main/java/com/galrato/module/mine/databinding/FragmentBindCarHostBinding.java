/*
 * Declares the typed view handles and bindable variables for the car-host layout, plus static
 * factories that inflate or bind R.layout.fragment_bind_car_host. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, so every path ends in
 * inflateInternal or ViewDataBinding.bind followed by a cast. Subclasses implement the three
 * setters, and each getter returns the field its setter fills.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.BindCarHostFragment;
import com.galrato.module.mine.viewmodel.BindCarHostViewModel;

public abstract class FragmentBindCarHostBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBackArea;
    @NonNull
    public final ConstraintLayout clPhoneArea;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final ImageView iconSixth;
    @NonNull
    public final ConstraintLayout mergeClTitle;
    @NonNull
    public final ImageView mergeIvBack;
    @NonNull
    public final TextView mergeTvTitle;
    @NonNull
    public final TextView titleTip;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvPhone;
    /**
     * The subclass's setters assign these public fields directly. Writing to a field from outside
     * skips whatever dirty-flag or rebind step the setter performs.
     */
    @Bindable
    public BindCarHostFragment.ActionHandler mEventListener;
    @Bindable
    public BindCarHostFragment mFragment;
    @Bindable
    public BindCarHostViewModel mViewModel;

    /**
     * The subclass passes fourteen view references in this fixed order. _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    public FragmentBindCarHostBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBackArea,
            ConstraintLayout clPhoneArea, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
            ImageView iconFourth, ImageView iconFifth, ImageView iconSixth, ConstraintLayout mergeClTitle,
            ImageView mergeIvBack, TextView mergeTvTitle, TextView titleTip, TextView tvHint, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBackArea = clBackArea;
        this.clPhoneArea = clPhoneArea;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.mergeClTitle = mergeClTitle;
        this.mergeIvBack = mergeIvBack;
        this.mergeTvTitle = mergeTvTitle;
        this.titleTip = titleTip;
        this.tvHint = tvHint;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static FragmentBindCarHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        // Use the three-argument form when a container is at hand.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindCarHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindCarHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast assumes the layout produces this binding type; otherwise it throws
        // ClassCastException.
        return (FragmentBindCarHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_car_host,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBindCarHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentBindCarHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_car_host,
                root, attachToRoot, component);
    }

    /**
     * Wraps a view that is already inflated from fragment_bind_car_host instead of inflating a new
     * one.
     */
    public static FragmentBindCarHostBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindCarHostBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentBindCarHostBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bind_car_host);
    }

    /**
     * Whether setting the listener schedules a rebind is left to the implementation.
     * getEventListener returns whatever value was last stored.
     */
    public abstract void setEventListener(@Nullable BindCarHostFragment.ActionHandler eventListener);

    @Nullable
    public BindCarHostFragment.ActionHandler getEventListener() {
        return mEventListener;
    }

    public abstract void setFragment(@Nullable BindCarHostFragment fragment);

    @Nullable
    public BindCarHostFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable BindCarHostViewModel viewModel);

    @Nullable
    public BindCarHostViewModel getViewModel() {
        return mViewModel;
    }
}
