/*
 * Declares the abstract binding for fragment_bind_car_xing. It exposes a content container, a car
 * number text field and a camera image, plus two bindable variables: a fragment and the shared
 * view model. The static inflate and bind methods use the default DataBindingComponent, so callers
 * get the generated subclass. That subclass implements the setters, and the getters return the
 * stored fields.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarXingFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentBindCarXingBinding extends ViewDataBinding {

    /**
     * Held for the layout's use. The subclass stores it but attaches no listener that reads it.
     */
    @Bindable
    protected BindCarXingFragment mFragment;

    @Bindable
    protected BindCarViewModel mViewModel;

    /**
     * Final fields, each assigned once from views the subclass resolves by id in slots 1 to 3.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final EditText etCarNum;

    @NonNull
    public final ImageView imgCamera;

    /**
     * Argument order must match the subclass's casts from slots 1, 2 and 3. localFieldCount sizes
     * the base class's observable-field tracking.
     */
    protected FragmentBindCarXingBinding(Object bindingComponent, View rootView, int localFieldCount, LinearLayout layoutContent, EditText etCarNum, ImageView imgCamera) {
        super(bindingComponent, rootView, localFieldCount);
        this.layoutContent = layoutContent;
        this.etCarNum = etCarNum;
        this.imgCamera = imgCamera;
    }

    /**
     * The subclass implements this as a store with no rebind.
     */
    public abstract void setFragment(@Nullable BindCarXingFragment fragment);

    @Nullable
    public BindCarXingFragment getFragment() {
        return mFragment;
    }

    /**
     * Also a plain store in the subclass.
     */
    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBindCarXingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<FragmentBindCarXingBinding>inflateInternal(inflater, R.layout.fragment_bind_car_xing, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindCarXingBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent; the view is never attached.
        return inflate(inflater, null, false);
    }

    public static FragmentBindCarXingBinding bind(@NonNull View view) {
        // Binds to a view already inflated from fragment_bind_car_xing.
        return (FragmentBindCarXingBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bind_car_xing);
    }
}
