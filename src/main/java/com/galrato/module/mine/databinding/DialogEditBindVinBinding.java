/*
 * Declares the views and bindable fragment of the VIN-editing dialog layout, plus the static
 * methods that inflate it or bind an existing view. The fragment setter is left to a concrete
 * subclass. Every factory method passes R.layout.dialog_edit_bind_vin to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using DataBindingUtil's default
 * component unless one is given.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.EditVinDialogFragment;

public abstract class DialogEditBindVinBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etVin;

    @NonNull
    public final ImageView ivEditLine;

    @NonNull
    public final ImageView ivQue;

    @NonNull
    public final TextView tvTitle;

    /**
     * Null until the setter runs. The subclass setter writes it and requests a rebind, and the
     * click handlers read it when a click arrives.
     */
    @Bindable
    public EditVinDialogFragment mVinFragment;

    /**
     * The subclass passes the views by position from its bindings array, so the parameter order
     * must not change. The views are kept in final fields.
     */
    public DialogEditBindVinBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnCancel
            , TextView btnConfirm
            , EditText etVin
            , ImageView ivEditLine
            , ImageView ivQue
            , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etVin = etVin;
        this.ivEditLine = ivEditLine;
        this.ivQue = ivQue;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the fragment, sets a dirty bit, notifies listeners and requests a
     * rebind.
     */
    public abstract void setVinFragment(@Nullable EditVinDialogFragment vinFragment);

    @Nullable
    public EditVinDialogFragment getVinFragment() {
        return mVinFragment;
    }

    @NonNull
    public static DialogEditBindVinBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditBindVinBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller give a parent and choose whether to attach, using the default component.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditBindVinBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The fixed layout id means the result always binds the VIN dialog layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_bind_vin, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogEditBindVinBinding inflateLayoutWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_bind_vin, root, attachToRoot, component);
    }

    public static DialogEditBindVinBinding bindView(@NonNull View view) {
        // Binds a view that has already been inflated.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditBindVinBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the view belongs to a different layout's
        // binding.
        return (DialogEditBindVinBinding)bind(component, view, R.layout.dialog_edit_bind_vin);
    }
}
