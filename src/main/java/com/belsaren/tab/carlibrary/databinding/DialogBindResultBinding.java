package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarResultDialogFragment;

/**
 * Base class for a binding.
 */
public abstract class DialogBindResultBinding extends ViewDataBinding {

    /**
     * Null until set through setFragment or setVariable with BR.fragment. The shown subclass only
     * stores it.
     */
    @Bindable
    public BindCarResultDialogFragment fragment;

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVin;
    @NonNull
    public final TextView tvVinTitle;

    /**
     * Initialize the base class and other members.
     * @param rootView The root to which this binding is attached.
     * @param localFieldCount The number of local fields.
     * @param bindingComponent The binding component.
     * @param btnCancel The View for referencing.
     * @param btnConfirm The View for referencing.
     * @param imageView9 The View for referencing.
     * @param img The View for referencing.
     * @param tvResult The View for referencing.
     * @param tvTitle The View for referencing.
     * @param tvVin The View for referencing.
     * @param tvVinTitle The View for referencing.
     */
    public DialogBindResultBinding(Object bindingComponent, View rootView, int localFieldCount, TextView btnCancel,
            TextView btnConfirm, ImageView imageView9, ImageView img, TextView tvResult, TextView tvTitle,
            TextView tvVin, TextView tvVinTitle) {
        // localFieldCount is the number of observable fields the subclass watches. The subclass
        // for this layout passes 0.
        super(bindingComponent, rootView, localFieldCount);
        // Each view is assigned once from the subclass's mapped views. This parameter order fixes
        // the order in which the subclass must pass them.
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.imageView9 = imageView9;
        this.img = img;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
        this.tvVin = tvVin;
        this.tvVinTitle = tvVinTitle;
    }

    /**
     * Sets the fragment variable value.
     * @param fragment The variable value.
     */
    public abstract void setFragment(@Nullable BindCarResultDialogFragment fragment);

    /**
     * Gets the fragment variable value.
     * @return The variable value.
     */
    @Nullable
    public BindCarResultDialogFragment getFragment() {
        // Returns null until a fragment has been set.
        return fragment;
    }

    /**
     * Inflates the views in the layout.
     * @param inflater The LayoutInflater object.
     * @return The ViewBinding object.
     */
    @NonNull
    public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views in the layout.
     * @param inflater The LayoutInflater object.
     * @param bindingComponent The binding component.
     * @return The ViewBinding object.
     */
    @Deprecated
    @NonNull
    public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root element's layout params are
        // not resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_result, null, false, bindingComponent);
    }

    /**
     * Inflates the views in the layout.
     * @param inflater The LayoutInflater object.
     * @param root The root.
     * @return The ViewBinding object.
     */
    @NonNull
    public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views in the layout.
     * @param inflater The LayoutInflater object.
     * @param root The root.
     * @param attachToRoot Attached to root.
     * @param bindingComponent The binding component.
     * @return The ViewBinding object.
     */
    @Deprecated
    @NonNull
    public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects dialog_bind_result. The caller gets a binding whose view
        // references are already filled in.
        return ViewDataBinding.<DialogBindResultBinding>inflateInternal(inflater, R.layout.dialog_bind_result, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the specified view root.
     * @param view The root view to bind to.
     * @return The ViewBinding object.
     */
    public static DialogBindResultBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specified view root.
     * @param view The root view to bind to.
     * @param bindingComponent The binding component.
     * @return The ViewBinding object.
     */
    @Deprecated
    public static DialogBindResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root inflated from dialog_bind_result, since the layout id tells
        // the mapper which binding to build.
        return (DialogBindResultBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_bind_result);
    }
}
