/*
 * Declares the typed binding for the fragment_unbind_car_phone layout. It exposes public handles
 * on two ConstraintLayouts, the code and phone inputs, imageView, the line view, the title, action
 * and hint texts, and the included fragment_bind_vin_input binding, along with fragment and
 * view-model variables. The static inflate and bind factories hand off to ViewDataBinding and cast
 * the result to this type. The concrete subclass turns the two variables into view state once they
 * are supplied through the abstract setters.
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
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarPhoneFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentUnbindCarPhoneBinding extends ViewDataBinding {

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
    public final TextView titleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final FragmentBindVinInputBinding vinInputBinding;

    /**
     * Fragment last given to setFragment, null until set; in the subclass its codeEnabled and
     * nextEnabled LiveData drive imageView and actionText, and it receives every click.
     */
    @Bindable
    public UnBindCarPhoneFragment mFragment;

    /**
     * View model last given to setViewModel; in the subclass its codeSent and countdownSeconds
     * drive hintText, and it is also passed to vinInputBinding.
     */
    @Bindable
    public BindCarViewModel mViewModel;

    /**
     * The subclass passes 5 for _localFieldCount: four LiveData slots plus the include.
     */
    public FragmentUnbindCarPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1, EditText etCode, EditText etPhone, ImageView imageView, View line, TextView titleText, TextView actionText, TextView hintText, FragmentBindVinInputBinding vinInputBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.constraintLayout1 = constraintLayout1;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.imageView = imageView;
        this.line = line;
        this.titleText = titleText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.vinInputBinding = vinInputBinding;
    }

    /**
     * Abstract so the subclass can flag the change and request a rebind, not just store the field.
     */
    public abstract void setFragment(@Nullable UnBindCarPhoneFragment fragment);

    @Nullable
    public UnBindCarPhoneFragment getFragment() {
        return mFragment;
    }

    /**
     * Same contract as setFragment; the subclass ORs its own dirty bit for the view model.
     */
    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUnbindCarPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent, so the result is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUnbindCarPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentUnbindCarPhoneBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_unbind_car_phone, null, false, component);
    }

    @NonNull
    public static FragmentUnbindCarPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root supplies layout params, and becomes the
        // parent only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUnbindCarPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast relies on the binding created for this layout id being a subclass of this type.
        return (FragmentUnbindCarPhoneBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_unbind_car_phone, root, attachToRoot, _bindingComponent);
    }

    /**
     * For a view tree already inflated from fragment_unbind_car_phone, bound with the default
     * component.
     */
    public static FragmentUnbindCarPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUnbindCarPhoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentUnbindCarPhoneBinding) ViewDataBinding.bind(component, view, R.layout.fragment_unbind_car_phone);
    }
}
