/*
 * Base binding for fragment_unbind_car_xing. It has a LinearLayout field, a camera ImageView and
 * two variables, an UnBindCarXingFragment and a BindCarViewModel. The subclass implements the
 * setters and puts click handlers on the camera image and a submit row. The static inflate and
 * bind methods reach the layout through ViewDataBinding with the default component and cast the
 * result.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarXingFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentUnbindCarXingBinding extends ViewDataBinding {

    /**
     * Read by the subclass's listeners at click time rather than when bindings run.
     */
    @Bindable
    protected UnBindCarXingFragment mFragment;

    @Bindable
    protected BindCarViewModel mViewModel;

    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * Also the target of a click listener in the subclass that calls pickImage on the fragment.
     */
    @NonNull
    public final ImageView imgCamera;

    /**
     * Stores the views the subclass already found; nothing else is set up here.
     */
    protected FragmentUnbindCarXingBinding(Object bindingComponent, View rootView, int localFieldCount, LinearLayout layoutRoot, ImageView imgCamera) {
        super(bindingComponent, rootView, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.imgCamera = imgCamera;
    }

    public abstract void setFragment(@Nullable UnBindCarXingFragment fragment);

    @Nullable
    public UnBindCarXingFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUnbindCarXingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentUnbindCarXingBinding>inflateInternal(inflater, R.layout.fragment_unbind_car_xing, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnbindCarXingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller must add the root view.
        return inflate(inflater, null, false);
    }

    public static FragmentUnbindCarXingBinding bind(@NonNull View view) {
        return (FragmentUnbindCarXingBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_unbind_car_xing);
    }
}
