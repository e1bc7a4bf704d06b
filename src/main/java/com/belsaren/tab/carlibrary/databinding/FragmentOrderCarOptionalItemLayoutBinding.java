/*
 * Declares the view fields and the viewModel variable used by code that inflates or binds
 * fragment_order_car_optional_item_layout. It also offers static inflate and bind entry points
 * that hand that layout id to ViewDataBinding with the default component and cast the result to
 * this type. A concrete subclass supplies setViewModel and finds the four views it passes to the
 * constructor.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.CarSelectOptionalViewModel;

public abstract class FragmentOrderCarOptionalItemLayoutBinding extends ViewDataBinding {

    @Bindable
    protected CarSelectOptionalViewModel mViewModel;

    @NonNull
    public final RecyclerView optionalRecyclerView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView confirmButton;

    /**
     * The subclass passes views it has already found by id, and this constructor only stores them
     * in the final fields.
     */
    protected FragmentOrderCarOptionalItemLayoutBinding(Object bindingComponent, View rootView, int localFieldCount, RecyclerView optionalRecyclerView, LinearLayout containerLayout, TextView priceText, TextView confirmButton) {
        super(bindingComponent, rootView, localFieldCount);
        this.optionalRecyclerView = optionalRecyclerView;
        this.containerLayout = containerLayout;
        this.priceText = priceText;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable CarSelectOptionalViewModel viewModel);

    @Nullable
    public CarSelectOptionalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderCarOptionalItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOrderCarOptionalItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_car_optional_item_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCarOptionalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id tells the binder which binding class to create for view; the result is cast to
     * this type.
     */
    public static FragmentOrderCarOptionalItemLayoutBinding bind(@NonNull View view) {
        return (FragmentOrderCarOptionalItemLayoutBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_car_optional_item_layout);
    }
}
