/*
 * Declares the view fields and the bindable fragment for the signature-edit dialog layout. It also
 * provides static factories that inflate dialog_edit_signature or bind an existing view of it, and
 * each factory returns the concrete binding the data-binding library selects for that layout. The
 * abstract setFragment is where the subclass records the fragment and requests a rebind.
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
import com.galrato.module.mine.ui.person.dialog.SignatureDialogFragment;

public abstract class DialogEditSignatureBinding extends ViewDataBinding {

	/**
	 * The final view references are assigned once in the constructor, in the order the subclass
	 * passes them.
	 */
	public final TextView btnCancel;
	public final TextView btnConfirm;
	public final EditText etSignature;
	public final ImageView ivEditLine;
	public final TextView tvTitle;

	/**
	 * The fragment that receives the cancel and confirm clicks. It is null until setFragment is
	 * called.
	 */
	@Bindable public SignatureDialogFragment mFragment;

	public DialogEditSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView btnCancel
		, TextView btnConfirm
		, EditText etSignature
		, ImageView ivEditLine
		, TextView tvTitle
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnCancel = btnCancel;
		this.btnConfirm = btnConfirm;
		this.etSignature = etSignature;
		this.ivEditLine = ivEditLine;
		this.tvTitle = tvTitle;
	}
	public abstract void setFragment(@Nullable SignatureDialogFragment Fragment);
	@Nullable
	public SignatureDialogFragment getFragment() {
		// Null before setFragment has run, or after it was called with null.
		return mFragment;
	}
    @NonNull
    public static DialogEditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component that DataBindingUtil holds for the app.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated @NonNull
    public static DialogEditSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the returned root
        // view wherever it needs.
        return ViewDataBinding.<DialogEditSignatureBinding>inflateInternal(inflater, R.layout.dialog_edit_signature, null, false, component);
    }

    @NonNull
    public static DialogEditSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated @NonNull
    public static DialogEditSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lets the layout's parameters resolve against a parent, and attachToRoot decides
        // whether the view is also added to it.
        return ViewDataBinding.<DialogEditSignatureBinding>inflateInternal(inflater, R.layout.dialog_edit_signature, root, attachToRoot, component);
    }


    public static DialogEditSignatureBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditSignatureBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for dialog_edit_signature on an already-inflated view and casts it to
        // this type.
        return (DialogEditSignatureBinding)bind(component, view, R.layout.dialog_edit_signature);
    }
}
