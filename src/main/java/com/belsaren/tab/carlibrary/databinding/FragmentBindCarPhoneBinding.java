/*
 * Declares the typed binding for the fragment_bind_car_phone layout. It holds final references to
 * the layout's views, including the nested binding of the included VIN input layout, and two
 * bindable variables: the phone fragment and the shared view model. Callers get an instance
 * through the inflate or bind factories, which pass the layout id to ViewDataBinding with the
 * default DataBindingComponent unless one is given. The concrete subclass implements the setters
 * and the logic that pushes variable values into the views.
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
import com.belsaren.tab.carlibrary.activity.bind.BindCarPhoneFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentBindCarPhoneBinding extends ViewDataBinding {

    /**
     * Backing field for the phoneFragment variable. The subclass's setter also sets a dirty bit
     * and requests a rebind, so assigning this field directly does not refresh the views.
     */
    @Bindable
    public BindCarPhoneFragment mPhoneFragment;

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
     * Binding of the included VIN input layout. The subclass forwards invalidation,
     * pending-binding checks, the lifecycle owner and the view model to it.
     */
    @NonNull
    public final FragmentBindVinInputBinding vinInput;

    @NonNull
    public final TextView getCodeText;

    @Nullable
    public BindCarPhoneFragment getPhoneFragment() {
        return mPhoneFragment;
    }

    public abstract void setPhoneFragment(@Nullable BindCarPhoneFragment value);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel value);

    /**
     * Each view arrives already resolved from the layout's binding slots. _localFieldCount sizes
     * the base class's slots for observed fields; the subclass passes 5.
     */
    public FragmentBindCarPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1, EditText etCode,
            EditText etPhone, ImageView imageView, View line, TextView nextButton, TextView submitButton,
            TextView getCodeText, FragmentBindVinInputBinding vinInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.constraintLayout1 = constraintLayout1;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.imageView = imageView;
        this.line = line;
        this.nextButton = nextButton;
        this.submitButton = submitButton;
        this.getCodeText = getCodeText;
        this.vinInput = vinInput;
    }

    @NonNull
    public static FragmentBindCarPhoneBinding inflate(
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
    public static FragmentBindCarPhoneBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component
    ) {
      // Inflates fragment_bind_car_phone with a null root and attachToRoot false, so the returned
      // binding's root view has no parent.
      return ViewDataBinding.<FragmentBindCarPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_car_phone, null, false, component);
    }

    @NonNull
    public static FragmentBindCarPhoneBinding inflate(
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
    public static FragmentBindCarPhoneBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component
    ) {
      // With attachToRoot true the inflated view is added to root; otherwise a non-null root only
      // supplies layout parameters.
      return ViewDataBinding.<FragmentBindCarPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_car_phone, root, attachToRoot, component);
    }

    public static FragmentBindCarPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentBindCarPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from fragment_bind_car_phone. The cast assumes
        // the view comes from that layout.
        return (FragmentBindCarPhoneBinding)bind(component, view, R.layout.fragment_bind_car_phone);
    }
}
