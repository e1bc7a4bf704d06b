/*
 * Declares the typed binding for the fragment_unbind_car_he_ge layout. It exposes public handles
 * on the layout's views and on the included fragment_bind_vin_input binding, plus the fragment and
 * view-model variables that the concrete subclass turns into view state. Callers get an instance
 * from one of the static inflate or bind factories, which hand off to ViewDataBinding and cast the
 * result to this type. They then supply the fragment and view model through the abstract setters.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarHeGeFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentUnbindCarHeGeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText etVin;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final FragmentBindVinInputBinding vinInputBinding;

    /**
     * Fragment last given to setFragment, null until one is set; the subclass reads its
     * nextEnabled LiveData and sends it the clicks.
     */
    @Bindable
    public UnBindCarHeGeFragment mFragment;

    /**
     * View model last given to setViewModel, null until set; the subclass hands it on to
     * vinInputBinding.
     */
    @Bindable
    public BindCarViewModel mViewModel;

    /**
     * Stores the views the subclass resolved from the layout; _localFieldCount tells
     * ViewDataBinding how many observable slots to track, which is 2 in the subclass here.
     */
    public FragmentUnbindCarHeGeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, EditText etVin, ImageView imageView, TextView labelText, TextView actionText, FragmentBindVinInputBinding vinInputBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.etVin = etVin;
        this.imageView = imageView;
        this.labelText = labelText;
        this.actionText = actionText;
        this.vinInputBinding = vinInputBinding;
    }

    /**
     * Abstract so the implementation can set its dirty bit and request a rebind, rather than only
     * writing the field.
     */
    public abstract void setFragment(@Nullable UnBindCarHeGeFragment fragment);

    @Nullable
    public UnBindCarHeGeFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUnbindCarHeGeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent, so the root is not attached and its
        // XML layout params are not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUnbindCarHeGeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast relies on the binding created for this layout id being a subclass of this type.
        return (FragmentUnbindCarHeGeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_unbind_car_he_ge, null, false, component);
    }

    @NonNull
    public static FragmentUnbindCarHeGeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUnbindCarHeGeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (FragmentUnbindCarHeGeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_unbind_car_he_ge, root, attachToRoot, _bindingComponent);
    }

    /**
     * For a view tree already inflated from fragment_unbind_car_he_ge, bound with the default
     * component.
     */
    public static FragmentUnbindCarHeGeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUnbindCarHeGeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentUnbindCarHeGeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_unbind_car_he_ge);
    }
}
