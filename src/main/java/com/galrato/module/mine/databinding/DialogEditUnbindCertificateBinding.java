/*
 * Declares the view fields and fragment variable for the unbind-certificate dialog layout, which
 * adds a question icon to the usual title, input, underline and two buttons. Static helpers
 * inflate dialog_edit_unbind_certificate or bind an existing view of it, each returning the
 * concrete binding the data-binding library creates for that layout. The fragment is supplied
 * through the abstract setFragment.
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
import com.galrato.module.mine.ui.vehicle.UnbindCertificateDialogFragment;

public abstract class DialogEditUnbindCertificateBinding extends ViewDataBinding {

	/**
	 * Six final view references are set once from the subclass's mapped view array. ivQuestion is
	 * the extra view that the other edit dialogs lack.
	 */
	public final TextView btnCancel;
	public final TextView btnConfirm;
	public final EditText etCertificate;
	public final ImageView ivEditLine;
	public final ImageView ivQuestion;
	public final TextView tvTitle;

	/**
	 * The fragment whose showReference, dismissDialog and confirmUnbind methods the clicks call.
	 * It is null until setFragment is called.
	 */
	@Bindable public UnbindCertificateDialogFragment mFragment;

	public DialogEditUnbindCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView btnCancel
		, TextView btnConfirm
		, EditText etCertificate
		, ImageView ivEditLine
		, ImageView ivQuestion
		, TextView tvTitle
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnCancel = btnCancel;
		this.btnConfirm = btnConfirm;
		this.etCertificate = etCertificate;
		this.ivEditLine = ivEditLine;
		this.ivQuestion = ivQuestion;
		this.tvTitle = tvTitle;
	}
	public abstract void setFragment(@Nullable UnbindCertificateDialogFragment Fragment);
	@Nullable
	public UnbindCertificateDialogFragment getFragment() {
		// Returns null when no fragment has been set.
		return mFragment;
	}
    @NonNull
    public static DialogEditUnbindCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated @NonNull
    public static DialogEditUnbindCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller receives a detached root view inside the
        // binding.
        return ViewDataBinding.<DialogEditUnbindCertificateBinding>inflateInternal(inflater, R.layout.dialog_edit_unbind_certificate, null, false, component);
    }

    @NonNull
    public static DialogEditUnbindCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated @NonNull
    public static DialogEditUnbindCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the view is added to root as well as being returned inside
        // the binding.
        return ViewDataBinding.<DialogEditUnbindCertificateBinding>inflateInternal(inflater, R.layout.dialog_edit_unbind_certificate, root, attachToRoot, component);
    }


    public static DialogEditUnbindCertificateBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditUnbindCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for dialog_edit_unbind_certificate on an already-inflated view and
        // casts it to this type.
        return (DialogEditUnbindCertificateBinding)bind(component, view, R.layout.dialog_edit_unbind_certificate);
    }
}
