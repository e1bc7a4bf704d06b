/*
 * Declares the abstract data-binding class for the fragment_bind_car_main layout, holding its
 * three id-bearing views as final fields, two bindable variables and static factories. Both
 * inflate and bind go through the library's default DataBindingComponent, so callers receive the
 * generated subclass for this layout. That subclass implements the abstract setters, and the
 * getters return the protected fields as stored.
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
import com.belsaren.tab.carlibrary.activity.bind.BindCarMainFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentBindCarMainBinding extends ViewDataBinding {

    @Bindable
    protected BindCarMainFragment mMainFragment;

    @Bindable
    protected BindCarViewModel mViewModel;

    @NonNull
    public final TextView tvVinTip;

    @NonNull
    public final EditText etVin;

    @NonNull
    public final TextView nextButton;

    /**
     * Views arrive already resolved from the layout, in the order tvVinTip, etVin, nextButton.
     * localFieldCount tells the base class how many observable fields to track, and the subclass
     * passes 0.
     */
    protected FragmentBindCarMainBinding(Object bindingComponent, View rootView, int localFieldCount, TextView tvVinTip, EditText etVin, TextView nextButton) {
        super(bindingComponent, rootView, localFieldCount);
        this.tvVinTip = tvVinTip;
        this.etVin = etVin;
        this.nextButton = nextButton;
    }

    /**
     * The subclass only stores the fragment and requests no rebind. The click listener reads
     * mMainFragment at click time, so a fragment set after binding still takes effect.
     */
    public abstract void setMainFragment(@Nullable BindCarMainFragment mainFragment);

    @Nullable
    public BindCarMainFragment getMainFragment() {
        return mMainFragment;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBindCarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<FragmentBindCarMainBinding>inflateInternal(inflater, R.layout.fragment_bind_car_main, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindCarMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so the view is never attached.
        return inflate(inflater, null, false);
    }

    public static FragmentBindCarMainBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_bind_car_main instead of inflating a new
        // one.
        return (FragmentBindCarMainBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bind_car_main);
    }
}
