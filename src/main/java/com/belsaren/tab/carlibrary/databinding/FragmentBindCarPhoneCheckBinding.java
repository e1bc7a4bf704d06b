/*
 * Declares the typed binding for the fragment_bind_car_phone_check layout. It holds final
 * references to the layout's views and two bindable variables: the phone-check fragment and the
 * shared view model. Instances come from the inflate or bind factories, which pass the layout id
 * to ViewDataBinding with the default DataBindingComponent unless one is given. A concrete
 * subclass must implement the two setters so that new values reach the views.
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
import com.belsaren.tab.carlibrary.activity.bind.BindCarCheckPhoneFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentBindCarPhoneCheckBinding extends ViewDataBinding {

    @Bindable
    public BindCarCheckPhoneFragment mPhoneCheckFragment;

    @Bindable
    public BindCarViewModel mViewModel;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView submitButton;

    /**
     * Returns only the stored field. It reflects the last value assigned, whether through the
     * setter or directly.
     */
    @Nullable
    public BindCarCheckPhoneFragment getPhoneCheckFragment() {
        return mPhoneCheckFragment;
    }

    /**
     * Implemented by the concrete subclass, which is responsible for applying the new fragment to
     * the views.
     */
    public abstract void setPhoneCheckFragment(@Nullable BindCarCheckPhoneFragment value);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel value);

    /**
     * Takes views already resolved from the layout's binding slots. Unlike the phone layout's
     * binding, it has no get-code text and no included VIN input binding.
     */
    public FragmentBindCarPhoneCheckBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1,
            EditText etCode, EditText etPhone, ImageView imageView, View line, TextView nextButton,
            TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.constraintLayout1 = constraintLayout1;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.imageView = imageView;
        this.line = line;
        this.nextButton = nextButton;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentBindCarPhoneCheckBinding inflate(
      @NonNull LayoutInflater inflater
    ) {
        // Uses the default component and no parent, so the inflated view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentBindCarPhoneCheckBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component
    ) {
      // Inflates fragment_bind_car_phone_check with a null root and attachToRoot false, so the
      // root view has no parent.
      return ViewDataBinding.<FragmentBindCarPhoneCheckBinding>inflateInternal(inflater, R.layout.fragment_bind_car_phone_check, null, false, component);
    }

    @NonNull
    public static FragmentBindCarPhoneCheckBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentBindCarPhoneCheckBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component
    ) {
      // With attachToRoot true the view is added to root; otherwise a non-null root only supplies
      // layout parameters.
      return ViewDataBinding.<FragmentBindCarPhoneCheckBinding>inflateInternal(inflater, R.layout.fragment_bind_car_phone_check, root, attachToRoot, component);
    }

    public static FragmentBindCarPhoneCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentBindCarPhoneCheckBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view that was already inflated from fragment_bind_car_phone_check. The cast
        // assumes the view comes from that layout.
        return (FragmentBindCarPhoneCheckBinding)bind(component, view, R.layout.fragment_bind_car_phone_check);
    }
}
