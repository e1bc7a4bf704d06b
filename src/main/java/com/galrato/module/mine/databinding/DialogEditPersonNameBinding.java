/*
 * Declares the binding for the person-name dialog: it holds the cancel and confirm buttons, the
 * name input, a line image, a title, and a bindable PersonNameDialogFragment whose setter is left
 * to a subclass. All static inflate and bind methods resolve to R.layout.dialog_edit_person_name.
 * The overloads without a component pass the default component from DataBindingUtil, and each cast
 * relies on the library returning this type for that layout.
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
import com.galrato.module.mine.ui.person.dialog.PersonNameDialogFragment;

public abstract class DialogEditPersonNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final ImageView editLine;
    @NonNull
    public final TextView titleView;
    /**
     * Read when a click is handled. Assign it through setFragment, which in the shown
     * implementation also marks it dirty and sends a property-changed notification.
     */
    @Bindable
    public PersonNameDialogFragment fragment;

    public DialogEditPersonNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel, TextView btnConfirm, EditText etName, ImageView ivEditLine
        , TextView tvTitle) {
        // The shown subclass passes 0 for _localFieldCount because it watches no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = btnCancel;
        this.confirmButton = btnConfirm;
        this.nameEditText = etName;
        this.editLine = ivEditLine;
        this.titleView = tvTitle;
    }
    public abstract void setFragment(@Nullable PersonNameDialogFragment fragment);
    @Nullable
    public PersonNameDialogFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static DialogEditPersonNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attach, so the caller places the returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEditPersonNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and without
        // parent layout params.
        return (DialogEditPersonNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_person_name, null, false, component);
    }
    @NonNull
    public static DialogEditPersonNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEditPersonNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogEditPersonNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_person_name, root, attachToRoot, component);
    }
    public static DialogEditPersonNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogEditPersonNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast is valid only for a view built from
        // dialog_edit_person_name.
        return (DialogEditPersonNameBinding)bind(component, view, R.layout.dialog_edit_person_name);
    }
}
