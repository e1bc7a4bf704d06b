/*
 * Base binding for fragment_plug_in_dialog that exposes no views, only two variables: the dialog
 * fragment and a VehicleChargeViewModel. The subclass implements both setters. The static inflate
 * and bind methods resolve the layout through ViewDataBinding with the default component and cast
 * the result to this type.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.plugin.PlugInDialogFragment;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

public abstract class FragmentPlugInDialogBinding extends ViewDataBinding {

    /**
     * The subclass's setVariable routes the BR.fragment id to the setter for this field.
     */
    @Bindable
    protected PlugInDialogFragment mPlugInDialogFragment;

    @Bindable
    protected VehicleChargeViewModel mViewModel;

    /**
     * There are no view fields to store, so only the base ViewDataBinding state is set up.
     */
    protected FragmentPlugInDialogBinding(Object bindingComponent, View rootView, int localFieldCount) {
        super(bindingComponent, rootView, localFieldCount);
    }

    public abstract void setPlugInDialogFragment(@Nullable PlugInDialogFragment plugInDialogFragment);

    @Nullable
    public PlugInDialogFragment getPlugInDialogFragment() {
        return mPlugInDialogFragment;
    }

    public abstract void setViewModel(@Nullable VehicleChargeViewModel viewModel);

    @Nullable
    public VehicleChargeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlugInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root.
        return ViewDataBinding.<FragmentPlugInDialogBinding>inflateInternal(inflater, R.layout.fragment_plug_in_dialog, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlugInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller adds the returned root.
        return inflate(inflater, null, false);
    }

    public static FragmentPlugInDialogBinding bind(@NonNull View view) {
        return (FragmentPlugInDialogBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_plug_in_dialog);
    }
}
