/*
 * Holds the seven typed views of the verification-code layout and its two bindable variables: a
 * click handler and the shared OperationPwdViewModel. Static factories inflate
 * fragment_operation_verify, or bind an existing view of it, and cast the result to this type. The
 * component-less overloads pass DataBindingUtil's default component into the deprecated variants,
 * which call ViewDataBinding directly. Subclasses implement both setters, and the getters return
 * the fields those setters write.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.operation.OperationVerifyFragment;

public abstract class FragmentOperationVerifyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView btnRegetVerify;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvInputVerify;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVerifyHint;
    @NonNull
    public final android.widget.TextView tvVerifyReget;
    @NonNull
    public final com.galrato.library.widget.verificationcode.VerificationCodeInputView vcivCode;
    // variables
    @Bindable
    public OperationVerifyFragment.VerifyClickHandler eventListener;
    @Bindable
    public com.galrato.module.settings.viewmodel.OperationPwdViewModel viewModel;

    /**
     * The seven views are assigned in the order passed; a subclass supplies them already cast from
     * its bindings array, so the order must match this parameter list.
     */
    public FragmentOperationVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnRegetVerify
        , android.widget.ImageView ivBack
        , android.widget.TextView tvInputVerify
        , android.widget.TextView tvTitle
        , android.widget.TextView tvVerifyHint
        , android.widget.TextView tvVerifyReget
        , com.galrato.library.widget.verificationcode.VerificationCodeInputView vcivCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegetVerify = btnRegetVerify;
        this.ivBack = ivBack;
        this.tvInputVerify = tvInputVerify;
        this.tvTitle = tvTitle;
        this.tvVerifyHint = tvVerifyHint;
        this.tvVerifyReget = tvVerifyReget;
        this.vcivCode = vcivCode;
    }

    /**
     * The handler receives both the back and the resend clicks in the implementing binding.
     */
    public abstract void setEventListener(@Nullable OperationVerifyFragment.VerifyClickHandler EventListener);
    @Nullable
    public OperationVerifyFragment.VerifyClickHandler getEventListener() {
        return eventListener;
    }
    /**
     * The model set here supplies the phone number, countdown seconds and countdown status that
     * the implementing binding observes.
     */
    public abstract void setViewModel(@Nullable com.galrato.module.settings.viewmodel.OperationPwdViewModel ViewModel);
    @Nullable
    public com.galrato.module.settings.viewmodel.OperationPwdViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentOperationVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against a container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOperationVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOperationVerifyBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout producing a subclass of this binding type.
        return (FragmentOperationVerifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_operation_verify, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentOperationVerifyBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentOperationVerifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_operation_verify, null, false, component);
    }
    public static FragmentOperationVerifyBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_operation_verify hierarchy for the
        // cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOperationVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOperationVerifyBinding)ViewDataBinding.bind(component, view, R.layout.fragment_operation_verify);
    }
}
