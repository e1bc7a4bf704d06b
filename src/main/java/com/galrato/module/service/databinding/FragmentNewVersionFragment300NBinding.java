/*
 * Declares the view fields and bindable variables for the 300N new-version layout, plus static
 * factories that inflate that layout or bind it to an existing view. The constructor stores the
 * views that a concrete subclass picks out of the layout, in the order its parameters list them.
 * setViewModel and setEventListener are abstract, so the subclass decides how each new value is
 * stored and applied. viewModel and eventListener are @Bindable public fields that the getters
 * read back, and nothing in this class assigns them. The non-deprecated factories pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

/**
 * The views are public, final and non-null, so callers reach them directly once a binding exists.
 */
public abstract class FragmentNewVersionFragment300NBinding extends ViewDataBinding {

    // variables
    @Bindable
    public com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N viewModel;

    @Bindable
    public com.galrato.module.service.ui.ota.NewVersionFragment300N.ClickHandler eventListener;

    // views
    @NonNull
    public final android.widget.Button cancelSubscribeButton;
    @NonNull
    public final android.widget.Button subscribeButton;
    @NonNull
    public final android.widget.Button versionActionButton;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView vehicleImage;
    @NonNull
    public final android.widget.LinearLayout scheduleLayout;
    @NonNull
    public final android.widget.TextView installSafetyText;
    @NonNull
    public final android.widget.TextView logContentText;
    @NonNull
    public final androidx.core.widget.NestedScrollView logScrollView;
    @NonNull
    public final android.widget.TextView logTitleText;
    @NonNull
    public final android.widget.TextView stateText;
    @NonNull
    public final android.widget.TextView stateInfoText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView vehicleTypeText;
    @NonNull
    public final android.widget.TextView versionNameText;
    @NonNull
    public final android.widget.TextView versionSizeText;
    @NonNull
    public final android.widget.ProgressBar loadProgressBar;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the views are
     * assigned by position, so callers must pass them in exactly this parameter order.
     */
    public FragmentNewVersionFragment300NBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cancelSubscribeButton, android.widget.Button subscribeButton, android.widget.Button versionActionButton, android.widget.TextView hintText, android.widget.ImageView backImage, android.widget.ImageView vehicleImage, android.widget.LinearLayout scheduleLayout, android.widget.TextView installSafetyText, android.widget.TextView logContentText, androidx.core.widget.NestedScrollView logScrollView, android.widget.TextView logTitleText, android.widget.TextView stateText, android.widget.TextView stateInfoText, android.widget.TextView titleText, android.widget.TextView vehicleTypeText, android.widget.TextView versionNameText, android.widget.TextView versionSizeText, android.widget.ProgressBar loadProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelSubscribeButton = cancelSubscribeButton;
        this.subscribeButton = subscribeButton;
        this.versionActionButton = versionActionButton;
        this.hintText = hintText;
        this.backImage = backImage;
        this.vehicleImage = vehicleImage;
        this.scheduleLayout = scheduleLayout;
        this.installSafetyText = installSafetyText;
        this.logContentText = logContentText;
        this.logScrollView = logScrollView;
        this.logTitleText = logTitleText;
        this.stateText = stateText;
        this.stateInfoText = stateInfoText;
        this.titleText = titleText;
        this.vehicleTypeText = vehicleTypeText;
        this.versionNameText = versionNameText;
        this.versionSizeText = versionSizeText;
        this.loadProgressBar = loadProgressBar;
    }
    /**
     * Abstract: the concrete binding decides how a new model is stored and applied to the views.
     */
    public abstract void setViewModel(@Nullable com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N ViewModel);
    /**
     * Returns the field as last stored, which stays null until something assigns it.
     */
    @Nullable
    public com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N getViewModel() {
        return viewModel;
    }
    public abstract void setEventListener(@Nullable com.galrato.module.service.ui.ota.NewVersionFragment300N.ClickHandler EventListener);
    @Nullable
    public com.galrato.module.service.ui.ota.NewVersionFragment300N.ClickHandler getEventListener() {
        return eventListener;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
     */
    @NonNull
    public static FragmentNewVersionFragment300NBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view, so the layout is not attached anywhere.
     */
    @NonNull
    public static FragmentNewVersionFragment300NBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentNewVersionFragment300NBinding bindView(@NonNull android.view.View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewVersionFragment300NBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the 300N layout resource and returns its binding.
        return ViewDataBinding.<FragmentNewVersionFragment300NBinding>inflateInternal(inflater, R.layout.fragment_new_version_fragment300_n, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentNewVersionFragment300NBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewVersionFragment300NBinding>inflateInternal(inflater, R.layout.fragment_new_version_fragment300_n, null, false, component);
    }
    /**
     * The cast assumes the view was inflated from fragment_new_version_fragment300_n, since bind
     * looks up the binding class by that layout id.
     */
    @Deprecated
    public static FragmentNewVersionFragment300NBinding bindView(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentNewVersionFragment300NBinding)bind(component, view, R.layout.fragment_new_version_fragment300_n);
    }
}
