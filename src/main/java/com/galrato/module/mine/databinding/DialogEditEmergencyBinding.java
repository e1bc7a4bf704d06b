/*
 * Abstract binding for the emergency edit dialog layout. It exposes the layout's five views and
 * one bindable EmergencyDialogFragment, whose setter a concrete binding supplies. Every inflate
 * and bind overload ends in ViewDataBinding for R.layout.dialog_edit_emergency. The shorter
 * overloads pass DataBindingUtil's default component.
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
import com.galrato.module.mine.ui.person.dialog.EmergencyDialogFragment;

public abstract class DialogEditEmergencyBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final EditText etEmergency;
    @NonNull
    public final ImageView ivEditLine;
    @NonNull
    public final TextView tvTitle;
    /**
     * The concrete binding reads this field at click time. Assign it through setFragment so the
     * change is flagged and a rebind is requested.
     */
    @Bindable
    public EmergencyDialogFragment mFragment;

    /**
     * Views arrive already resolved from the bindings array. The concrete binding passes a local
     * field count of 0 because nothing observable is bound.
     */
    public DialogEditEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, EditText etEmergency, ImageView ivEditLine, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etEmergency = etEmergency;
        this.ivEditLine = ivEditLine;
        this.tvTitle = tvTitle;
    }

    public abstract void setFragment(@Nullable EmergencyDialogFragment fragment);

    @Nullable
    public EmergencyDialogFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static DialogEditEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditEmergencyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null root with attachToRoot false inflates the layout standalone, without parent
        // layout params.
        return ViewDataBinding.<DialogEditEmergencyBinding>inflateInternal(inflater, R.layout.dialog_edit_emergency, null, false, component);
    }

    @NonNull
    public static DialogEditEmergencyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the root's layout params come from it. attachToRoot true also adds the
        // view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditEmergencyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        return ViewDataBinding.<DialogEditEmergencyBinding>inflateInternal(inflater, R.layout.dialog_edit_emergency, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from dialog_edit_emergency. The result is cast to this type.
     */
    public static DialogEditEmergencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditEmergencyBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        return (DialogEditEmergencyBinding)ViewDataBinding.bind(component, view, R.layout.dialog_edit_emergency);
    }
}
