/*
 * Declares the binding for the phone-edit dialog, which belongs to an EditPhoneDialogFragment. It
 * holds the cancel and confirm buttons, the input exposed as vinEditText, a line image, a title,
 * and the bindable fragment whose setter a subclass supplies. All static inflate and bind methods
 * resolve to R.layout.dialog_edit_phone. The overloads without a component use the default
 * component from DataBindingUtil, and each cast relies on the library returning this type for that
 * layout.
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
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.EditPhoneDialogFragment;

public abstract class DialogEditPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final EditText vinEditText;
    @NonNull
    public final ImageView editLine;
    @NonNull
    public final TextView titleView;
    /**
     * Kept for click handling. Assign it through setFragment so the implementing class can flag
     * the change.
     */
    @Bindable
    public EditPhoneDialogFragment fragment;

    public DialogEditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel, TextView btnConfirm, EditText etVin, ImageView ivEditLine
        , TextView tvTitle) {
        // The base class receives the count of locally observed fields; the views are then stored
        // exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = btnCancel;
        this.confirmButton = btnConfirm;
        // The input arrives as etVin and is exposed as vinEditText.
        this.vinEditText = etVin;
        this.editLine = ivEditLine;
        this.titleView = tvTitle;
    }
    public abstract void setFragment(@Nullable EditPhoneDialogFragment fragment);
    @Nullable
    public EditPhoneDialogFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and without
        // parent layout params.
        return (DialogEditPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_phone, null, false, component);
    }
    @NonNull
    public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogEditPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_phone, root, attachToRoot, component);
    }
    public static DialogEditPhoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogEditPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast is valid only for a view inflated from
        // dialog_edit_phone.
        return (DialogEditPhoneBinding)bind(component, view, R.layout.dialog_edit_phone);
    }
}
