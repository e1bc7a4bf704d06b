/*
 * Base binding for fragment_order_car_series_item_layout, with a single RecyclerView field and a
 * viewModel variable. The static inflate and bind methods resolve that layout through
 * ViewDataBinding with the default component and cast the result. A subclass implements
 * setViewModel and finds the view it passes in.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.CarSelectSeriesViewModel;

public abstract class FragmentOrderCarSeriesItemLayoutBinding extends ViewDataBinding {

    /**
     * Stored by the subclass setter and returned as-is by getViewModel, so it stays null until a
     * model is set.
     */
    @Bindable
    protected CarSelectSeriesViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentOrderCarSeriesItemLayoutBinding(Object bindingComponent, View rootView, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, rootView, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CarSelectSeriesViewModel viewModel);

    @Nullable
    public CarSelectSeriesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderCarSeriesItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new root is added to root; the default
        // DataBindingComponent is used.
        return ViewDataBinding.<FragmentOrderCarSeriesItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_car_series_item_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCarSeriesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and attachToRoot false, so the caller attaches the returned
        // root.
        return inflate(inflater, null, false);
    }

    public static FragmentOrderCarSeriesItemLayoutBinding bind(@NonNull View view) {
        // The layout id selects which binding class is created for view, and the result is cast to
        // this type.
        return (FragmentOrderCarSeriesItemLayoutBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_car_series_item_layout);
    }
}
