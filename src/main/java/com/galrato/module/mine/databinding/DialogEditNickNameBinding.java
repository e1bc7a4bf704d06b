/*
 * Declares the binding for the nickname dialog: it holds the cancel and confirm buttons, the name
 * input, a line image, a title, and a bindable NickNameDialogFragment whose setter a subclass
 * supplies. Every static inflate and bind method resolves to R.layout.dialog_edit_nick_name. The
 * overloads without a component pass the default component from DataBindingUtil, and each cast
 * assumes the library returns this type for that layout.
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
import com.galrato.module.mine.ui.person.dialog.NickNameDialogFragment;

public abstract class DialogEditNickNameBinding extends ViewDataBinding {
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
     * Click handling reads this field. Set it through setFragment, which in the shown
     * implementation also flags a rebind and sends a property-changed notification.
     */
    @Bindable
    public NickNameDialogFragment fragment;

    public DialogEditNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel, TextView btnConfirm, EditText etName, ImageView ivEditLine
        , TextView tvTitle) {
        // The shown subclass passes 0 for _localFieldCount because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = btnCancel;
        this.confirmButton = btnConfirm;
        this.nameEditText = etName;
        this.editLine = ivEditLine;
        this.titleView = tvTitle;
    }
    public abstract void setFragment(@Nullable NickNameDialogFragment fragment);
    @Nullable
    public NickNameDialogFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static DialogEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the root view where it is
        // needed.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, LayoutInflater returns the root detached and
        // applies no parent layout params.
        return (DialogEditNickNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_nick_name, null, false, component);
    }
    @NonNull
    public static DialogEditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogEditNickNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_nick_name, root, attachToRoot, component);
    }
    public static DialogEditNickNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogEditNickNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast holds only for a view whose layout is
        // dialog_edit_nick_name.
        return (DialogEditNickNameBinding)bind(component, view, R.layout.dialog_edit_nick_name);
    }
}
