/*
 * Declares the binding for the verify-login layout: nine view references, a click handler and a
 * view model as bindable variables, and static inflate and bind factories. The factories route
 * through ViewDataBinding with R.layout.fragment_verify_login. The setters are abstract, so a
 * concrete subclass decides how values reach the views. The getters return the fields as last
 * stored.
 */
package com.galrato.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.R;
import com.galrato.module.login.ui.login.VerifyLoginFragment;
import com.galrato.module.login.viewmodel.VerifyLoginViewModel;

public abstract class FragmentVerifyLoginBinding extends ViewDataBinding {

    /**
     * Stays null until setEventHandler is called.
     */
    @Bindable
    public VerifyLoginFragment.ClickHandler mEventHandler;

    @Bindable
    public VerifyLoginViewModel mViewModel;
    @NonNull
    public final Button btnGetVerify;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final ImageView ivAccountLine;
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View layoutAgreement;
    @NonNull
    public final TextView tvPwdLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvWelcome;
    @NonNull
    public final TextView tvYichi;

    /**
     * The fields are final and set once here; the caller passes views already located in the
     * inflated layout, and _localFieldCount sizes the observer slots.
     */
    public FragmentVerifyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGetVerify
        , EditText etAccount
        , ImageView ivAccountLine
        , ImageView ivBack
        , View layoutAgreement
        , TextView tvPwdLogin
        , TextView tvRegister
        , TextView tvWelcome
        , TextView tvYichi
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetVerify = btnGetVerify;
        this.etAccount = etAccount;
        this.ivAccountLine = ivAccountLine;
        this.ivBack = ivBack;
        this.layoutAgreement = layoutAgreement;
        this.tvPwdLogin = tvPwdLogin;
        this.tvRegister = tvRegister;
        this.tvWelcome = tvWelcome;
        this.tvYichi = tvYichi;
    }

    /**
     * An implementation must store the handler in mEventHandler for getEventHandler to return it.
     */
    public abstract void setEventHandler(@Nullable VerifyLoginFragment.ClickHandler EventHandler);

    public abstract void setViewModel(@Nullable VerifyLoginViewModel ViewModel);

    @Nullable
    public VerifyLoginFragment.ClickHandler getEventHandler() {
        return mEventHandler;
    }

    @Nullable
    public VerifyLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so container layout params are not applied to the root view.
        return FragmentVerifyLoginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the deprecated overload.
        return FragmentVerifyLoginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, but the binding is still what
        // is returned.
        return (FragmentVerifyLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentVerifyLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_login, null, false, component);
    }

    public static FragmentVerifyLoginBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_verify_login; ViewDataBinding.bind returns the
        // binding for it.
        return FragmentVerifyLoginBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVerifyLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVerifyLoginBinding)ViewDataBinding.bind(component, view, R.layout.fragment_verify_login);
    }

}
