/*
 * Abstract binding for the edit-code dialog layout. It holds the seven views the layout exposes
 * plus two bindable variables, an EditCodeDialogFragment and a BindCarByPhoneViewModel, whose
 * setters a concrete binding must implement. Every static inflate and bind overload ends in
 * ViewDataBinding, which builds the concrete binding for R.layout.dialog_edit_code. Overloads
 * without a component argument pass DataBindingUtil's default component.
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
import com.galrato.module.mine.ui.bind.EditCodeDialogFragment;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;

public abstract class DialogEditCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final EditText etVin;
    @NonNull
    public final ImageView ivEditLine;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleTip;
    @NonNull
    public final TextView txtCode;
    /**
     * The concrete binding reads this field when a button is tapped. Assign it through
     * setFragment, because the concrete setter also flags the change, notifies BR.fragment and
     * requests a rebind.
     */
    @Bindable
    public EditCodeDialogFragment mFragment;
    /**
     * The source of the LiveData that the concrete binding reads for the send-code label and its
     * enabled state. Assign it through setViewModel so the change is flagged.
     */
    @Bindable
    public BindCarByPhoneViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable slots to reserve. The
     * concrete binding passes 2, one for each LiveData it registers.
     */
    public DialogEditCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, EditText etVin, ImageView ivEditLine, TextView tvTitle, TextView tvTitleTip, TextView txtCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etVin = etVin;
        this.ivEditLine = ivEditLine;
        this.tvTitle = tvTitle;
        this.tvTitleTip = tvTitleTip;
        this.txtCode = txtCode;
    }

    public abstract void setFragment(@Nullable EditCodeDialogFragment fragment);

    @Nullable
    public EditCodeDialogFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable BindCarByPhoneViewModel viewModel);

    @Nullable
    public BindCarByPhoneViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogEditCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component. Because no parent is given, the returned root is not
        // attached to any ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // A null root with attachToRoot false inflates the layout standalone, so no parent layout
        // params are applied to its root.
        return ViewDataBinding.<DialogEditCodeBinding>inflateInternal(inflater, R.layout.dialog_edit_code, null, false, component);
    }

    @NonNull
    public static DialogEditCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the root's layout params come from it. When attachToRoot is true, the
        // inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<DialogEditCodeBinding>inflateInternal(inflater, R.layout.dialog_edit_code, root, attachToRoot, component);
    }

    /**
     * Wraps a view that has already been inflated. The cast relies on that view having come from
     * dialog_edit_code.
     */
    public static DialogEditCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditCodeBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        return (DialogEditCodeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_edit_code);
    }
}
