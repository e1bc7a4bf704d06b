/*
 * Declares the view fields and the fragment variable for the remarks-edit dialog layout. It also
 * provides static helpers that either inflate that layout or bind a view already inflated from it,
 * and each helper returns the concrete binding that the data-binding library creates for
 * dialog_edit_remarks. The fragment is supplied through setFragment, which the implementing
 * subclass defines.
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
import com.galrato.module.mine.ui.person.dialog.RemarksDialogFragment;

public abstract class DialogEditRemarksBinding extends ViewDataBinding {

	/**
	 * The five view fields are final and are filled once from the constructor arguments, which the
	 * subclass takes from its mapped view array.
	 */
	public final TextView btnCancel;
	public final TextView btnConfirm;
	public final EditText etRemarks;
	public final ImageView ivEditLine;
	public final TextView tvTitle;

	/**
	 * Holds the fragment whose cancel and confirm methods the button clicks call. It stays null
	 * until setFragment runs.
	 */
	@Bindable public RemarksDialogFragment mFragment;

	public DialogEditRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView btnCancel
		, TextView btnConfirm
		, EditText etRemarks
		, ImageView ivEditLine
		, TextView tvTitle
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnCancel = btnCancel;
		this.btnConfirm = btnConfirm;
		this.etRemarks = etRemarks;
		this.ivEditLine = ivEditLine;
		this.tvTitle = tvTitle;
	}
	public abstract void setFragment(@Nullable RemarksDialogFragment Fragment);
	@Nullable
	public RemarksDialogFragment getFragment() {
		// Returns the stored fragment, or null before any setFragment call.
		return mFragment;
	}
    @NonNull
    public static DialogEditRemarksBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated @NonNull
    public static DialogEditRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot set to false, the view is returned detached, and the
        // layout parameters of its root element have no parent to resolve against.
        return ViewDataBinding.<DialogEditRemarksBinding>inflateInternal(inflater, R.layout.dialog_edit_remarks, null, false, component);
    }

    @NonNull
    public static DialogEditRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated @NonNull
    public static DialogEditRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; the binding is returned
        // either way.
        return ViewDataBinding.<DialogEditRemarksBinding>inflateInternal(inflater, R.layout.dialog_edit_remarks, root, attachToRoot, component);
    }


    public static DialogEditRemarksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditRemarksBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for dialog_edit_remarks on an existing view and casts it to this
        // type.
        return (DialogEditRemarksBinding)bind(component, view, R.layout.dialog_edit_remarks);
    }
}
