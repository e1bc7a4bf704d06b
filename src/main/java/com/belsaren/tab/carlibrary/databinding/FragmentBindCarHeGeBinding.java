/*
 * Declares the binding for the fragment_bind_car_he_ge layout: a title text, an input field, and
 * two bindable variables (the fragment and a view model). It also provides static factories.
 * inflate creates the view tree and its binding together. bind attaches a binding to a view
 * already inflated from that layout. Both use the default data binding component.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarHeGeFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentBindCarHeGeBinding extends ViewDataBinding {

    /**
     * The shown subclass stores this in setFragment without a rebind.
     */
    @Bindable
    protected BindCarHeGeFragment mFragment;

    @Bindable
    protected BindCarViewModel mViewModel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etInput;

    /**
     * The title and input views are located by the subclass and fixed here.
     */
    protected FragmentBindCarHeGeBinding(Object bindingComponent, View rootView, int localFieldCount, TextView tvTitle, EditText etInput) {
        super(bindingComponent, rootView, localFieldCount);
        this.tvTitle = tvTitle;
        this.etInput = etInput;
    }

    public abstract void setFragment(@Nullable BindCarHeGeFragment fragment);

    @Nullable
    public BindCarHeGeFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout through the library. With attachToRoot true the view is added to root,
     * and with false root only supplies layout parameters.
     */
    @NonNull
    public static FragmentBindCarHeGeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentBindCarHeGeBinding>inflateInternal(inflater, R.layout.fragment_bind_car_he_ge, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned view is detached.
     */
    @NonNull
    public static FragmentBindCarHeGeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the same layout id as inflate. The library returns the binding for that view, and the
     * cast assumes it is this type.
     */
    public static FragmentBindCarHeGeBinding bind(@NonNull View view) {
        return (FragmentBindCarHeGeBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bind_car_he_ge);
    }
}
