/*
 * Declares the binding contract for the unbind-car layout: eight non-null view references, two
 * bindable variables (an UnBindCarActivity and a BindCarViewModel) and static factories. The
 * abstract setters are supplied by the generated implementation, while inflate and bind pass the
 * layout id to the data-binding runtime and cast what it returns to this type.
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
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;
import com.belsaren.tab.carlibrary.view.UnBindStepView;

public abstract class ActivityUnbindCarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final FragmentContainerView contentContainer;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final UnBindStepView stepView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView submitButton;

    /**
     * Hold the current variables; the subclass setters assign them and the getters return them,
     * null until set.
     */
    @Bindable
    public UnBindCarActivity mActivity;
    @Bindable
    public BindCarViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0. The view arguments are stored as given.
     */
    public ActivityUnbindCarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, FragmentContainerView contentContainer, ConstraintLayout titleLayout, ImageView backImage, TextView titleText, UnBindStepView stepView, TextView hintText, TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.contentContainer = contentContainer;
        this.titleLayout = titleLayout;
        this.backImage = backImage;
        this.titleText = titleText;
        this.stepView = stepView;
        this.hintText = hintText;
        this.submitButton = submitButton;
    }

    public abstract void setActivity(@Nullable UnBindCarActivity unBindCarActivity);

    @Nullable
    public UnBindCarActivity getActivity() {
        return mActivity;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel bindCarViewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUnbindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root supplies layout parameters and, when
        // attachToRoot is true, becomes the new view's parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUnbindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_unbind_car and returns the binding the runtime creates
        // for it; the cast assumes that binding extends this class.
        return (ActivityUnbindCarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_unbind_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnbindCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUnbindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root view is detached and the
        // caller must add it.
        return (ActivityUnbindCarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_unbind_car, null, false, bindingComponent);
    }

    public static ActivityUnbindCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUnbindCarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ActivityUnbindCarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_unbind_car);
    }
}
