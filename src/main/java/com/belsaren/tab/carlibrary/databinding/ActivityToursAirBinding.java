/*
 * Declares the binding for the activity_tours_air layout, an air control screen with temperature,
 * mode, wind and timer rows. It keeps final references to 23 of the layout's views, from icons and
 * label and value text pairs to panels and containers, and holds an AcControlActivity and an
 * AcControlViewModel as bindable variables that subclasses set. Static inflate and bind factories
 * pass the layout id to ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.BaselineLayout;
import com.belsaren.tab.carlibrary.R;

public abstract class ActivityToursAirBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    /**
     * Typed as the Material library's BaselineLayout, so the layout must use that class for this
     * view.
     */
    @NonNull
    public final BaselineLayout baselineLayout;
    @NonNull
    public final ImageView fanIcon;
    @NonNull
    public final ImageView tempIcon;
    @NonNull
    public final ImageView modeIcon;
    @NonNull
    public final ImageView windIcon;
    @NonNull
    public final LinearLayout acStatusLayout;
    @NonNull
    public final TextView tempLabel;
    @NonNull
    public final TextView tempValue;
    @NonNull
    public final TextView modeLabel;
    @NonNull
    public final TextView modeValue;
    @NonNull
    public final TextView windLabel;
    @NonNull
    public final TextView windValue;
    @NonNull
    public final TextView timerLabel;
    @NonNull
    public final TextView timerValue;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    /**
     * Read back by the getters below; both are null until a subclass setter stores them.
     */
    @Bindable
    public com.belsaren.tab.carlibrary.activity.ac.AcControlActivity mAcControlActivity;
    @Bindable
    public com.belsaren.tab.carlibrary.model.AcControlViewModel mAcControlViewModel;

    /**
     * The views must be passed in exactly this order. Many neighbouring parameters share a type
     * (the eight label and value TextViews, the icon ImageViews), so a caller that swaps two of
     * them still compiles but leaves the fields pointing at the wrong views.
     */
    public ActivityToursAirBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , ConstraintLayout rootLayout
        , Guideline guideline
        , BaselineLayout baselineLayout
        , ImageView fanIcon
        , ImageView tempIcon
        , ImageView modeIcon
        , ImageView windIcon
        , LinearLayout acStatusLayout
        , TextView tempLabel
        , TextView tempValue
        , TextView modeLabel
        , TextView modeValue
        , TextView windLabel
        , TextView windValue
        , TextView timerLabel
        , TextView timerValue
        , LinearLayout leftPanel
        , LinearLayout rightPanel
        , TextView titleText
        , TextView subtitleText
        , TextView footerText
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will track;
        // the view references are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.baselineLayout = baselineLayout;
        this.fanIcon = fanIcon;
        this.tempIcon = tempIcon;
        this.modeIcon = modeIcon;
        this.windIcon = windIcon;
        this.acStatusLayout = acStatusLayout;
        this.tempLabel = tempLabel;
        this.tempValue = tempValue;
        this.modeLabel = modeLabel;
        this.modeValue = modeValue;
        this.windLabel = windLabel;
        this.windValue = windValue;
        this.timerLabel = timerLabel;
        this.timerValue = timerValue;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Declared abstract so that the subclass decides which dirty bit the new activity sets and
     * whether it requests a rebind.
     */
    public abstract void setAcControlActivity(@Nullable com.belsaren.tab.carlibrary.activity.ac.AcControlActivity acControlActivity);

    @Nullable
    public com.belsaren.tab.carlibrary.activity.ac.AcControlActivity getAcControlActivity() {
        return mAcControlActivity;
    }

    public abstract void setAcControlViewModel(@Nullable com.belsaren.tab.carlibrary.model.AcControlViewModel acControlViewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.AcControlViewModel getAcControlViewModel() {
        return mAcControlViewModel;
    }

    @NonNull
    public static ActivityToursAirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityToursAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root itself, for example
        // as the activity's content view.
        return ViewDataBinding.<ActivityToursAirBinding>inflateInternal(inflater, R.layout.activity_tours_air, null, false, bindingComponent
            );
    }

    @NonNull
    public static ActivityToursAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; with false, root only supplies the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityToursAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityToursAirBinding>inflateInternal(inflater, R.layout.activity_tours_air, root, attachToRoot, bindingComponent
            );
    }

    /**
     * The view must be the root of an activity_tours_air layout, because the result is cast to
     * this type.
     */
    public static ActivityToursAirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityToursAirBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityToursAirBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_tours_air);
    }
}
