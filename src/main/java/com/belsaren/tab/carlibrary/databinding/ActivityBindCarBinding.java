/*
 * Declares the view fields and two bindable variables, a BindCarViewModel and a BindCarActivity,
 * that a concrete subclass fills in for the activity_bind_car layout. It also provides static
 * factories that inflate that layout or attach to an already inflated view. The constructor
 * receives every view already resolved and stores it. The abstract setters leave it to the
 * subclass to decide whether a new value triggers a rebind, while the getters just return the
 * stored fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarActivity;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;
import com.belsaren.tab.carlibrary.view.BindStepView;

public abstract class ActivityBindCarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final FragmentContainerView contentView;

    @NonNull
    public final ConstraintLayout mergeTitleLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BindStepView stepViews;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView hintText;

    /**
     * Written by the subclass's setViewModel and read back through getViewModel. It is null until
     * a setter stores a value.
     */
    @Bindable
    public BindCarViewModel mViewModel;

    @Bindable
    public BindCarActivity mActivity;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; it goes straight to
     * ViewDataBinding. The view arguments must come in this order, because several share a type
     * and a swap would still compile.
     */
    public ActivityBindCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout titleLayout, LinearLayout bottomLayout, FragmentContainerView contentView,
                                     ConstraintLayout mergeTitleLayout, ImageView backButton, TextView titleText, BindStepView stepViews,
                                     TextView subTitleText, TextView nextButton, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.bottomLayout = bottomLayout;
        this.contentView = contentView;
        this.mergeTitleLayout = mergeTitleLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.stepViews = stepViews;
        this.subTitleText = subTitleText;
        this.nextButton = nextButton;
        this.hintText = hintText;
    }

    public abstract void setActivity(@Nullable BindCarActivity activity);

    @Nullable
    public BindCarActivity getActivity() {
        return mActivity;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With a non-null root and attachToRoot false, the root only supplies layout parameters. With
     * attachToRoot true, the inflated tree is added to it.
     */
    @NonNull
    public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityBindCarBinding>inflateInternal(inflater, R.layout.activity_bind_car, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityBindCarBinding>inflateInternal(inflater, R.layout.activity_bind_car, null, false, _bindingComponent);
    }

    /**
     * Expects a view inflated from activity_bind_car and uses the default binding component.
     */
    public static ActivityBindCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindCarBinding bind(@NonNull View view,
                                              @Nullable Object _bindingComponent) {
        return (ActivityBindCarBinding)ViewDataBinding.<ActivityBindCarBinding>bind(_bindingComponent, view, R.layout.activity_bind_car);
    }
}
