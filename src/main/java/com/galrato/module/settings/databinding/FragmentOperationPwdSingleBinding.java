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
import com.galrato.module.settings.ui.account.operation.OperationPwdSingleFragment;

/**
 * Declares the typed view fields and the two bindable variables of the single-step
 * operation-password layout, plus static factories that inflate that layout or attach to an
 * existing view and cast the result to this type. Subclasses supply the setters, and the getters
 * return the fields those setters write. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated variants, and every path ends in a ViewDataBinding call
 * naming fragment_operation_pwd_single.
 */
public abstract class FragmentOperationPwdSingleBinding extends ViewDataBinding {
    // variables
    @Bindable
    public OperationPwdSingleFragment.CloseClickHandler eventListener;
    @Bindable
    public com.galrato.module.settings.viewmodel.OperationPwdViewModel viewModel;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBack;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSetHint;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSetPwd;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public final com.galrato.library.widget.verificationcode.VerificationCodeInputView vcivPwd;
    /**
     * Views arrive already resolved from the inflated hierarchy in the order ivBack, tvSetHint,
     * tvSetPwd, tvTitle, vcivPwd, and a subclass must pass them in exactly that order.
     */
    public FragmentOperationPwdSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.TextView tvSetHint
        , android.widget.TextView tvSetPwd
        , android.widget.TextView tvTitle
        , com.galrato.library.widget.verificationcode.VerificationCodeInputView vcivPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvSetHint = tvSetHint;
        this.tvSetPwd = tvSetPwd;
        this.tvTitle = tvTitle;
        this.vcivPwd = vcivPwd;
    }

    public abstract void setEventListener(@Nullable OperationPwdSingleFragment.CloseClickHandler EventListener);
    @Nullable
    public OperationPwdSingleFragment.CloseClickHandler getEventListener() {
        return eventListener;
    }
    /**
     * The view model is held only for expressions that read it; the getter returns null until a
     * value is set.
     */
    public abstract void setViewModel(@Nullable com.galrato.module.settings.viewmodel.OperationPwdViewModel ViewModel);
    @Nullable
    public com.galrato.module.settings.viewmodel.OperationPwdViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentOperationPwdSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout parameters are not resolved against a container,
        // and the hierarchy is not attached anywhere.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOperationPwdSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy is added to root before the binding is
        // returned.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOperationPwdSingleBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout producing a subclass of this binding type.
        return (FragmentOperationPwdSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_operation_pwd_single, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentOperationPwdSingleBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentOperationPwdSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_operation_pwd_single, null, false, component);
    }
    public static FragmentOperationPwdSingleBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_operation_pwd_single hierarchy for the
        // cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOperationPwdSingleBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOperationPwdSingleBinding)ViewDataBinding.bind(component, view, R.layout.fragment_operation_pwd_single);
    }
}
