/*
 * Declares the typed view fields and the two bindable variables, a view model and a click handler,
 * for the fragment_login_verify layout. It also offers static factories that inflate that layout
 * or bind an existing view to it. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take one. A subclass must implement the two setters so that a change
 * reaches the views.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.login.LoginVerifyFragment;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

public abstract class FragmentLoginVerifyBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegetVerify;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvInputVerify;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVerifyHint;
    @NonNull
    public final TextView tvVerifyReget;
    @NonNull
    public final com.galrato.library.widget.verificationcode.VerificationCodeInputView vcivCode;

    /**
     * _localFieldCount is the number of observed slots the subclass uses, and the views arrive in
     * the order the subclass casts them from its bindings array.
     */
    public FragmentLoginVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button btnRegetVerify, ImageView ivBack, TextView tvInputVerify,
                                      TextView tvTitle, TextView tvVerifyHint, TextView tvVerifyReget,
                                      com.galrato.library.widget.verificationcode.VerificationCodeInputView vcivCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegetVerify = btnRegetVerify;
        this.ivBack = ivBack;
        this.tvInputVerify = tvInputVerify;
        this.tvTitle = tvTitle;
        this.tvVerifyHint = tvVerifyHint;
        this.tvVerifyReget = tvVerifyReget;
        this.vcivCode = vcivCode;
    }

    //region variable view model
    public abstract void setViewModel(@Nullable LoginPwdViewModel viewModel);

    @Nullable
    public LoginPwdViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Null until a view model is set; getViewModel returns it unchanged.
     */
    @Bindable
    public LoginPwdViewModel viewModel;
    //endregion

    //region variable view click listener
    public abstract void setEventListener(@Nullable LoginVerifyFragment.LoginVerifyClickHandler Listener);

    @Nullable
    public LoginVerifyFragment.LoginVerifyClickHandler getEventListener() {
        return eventListener;
    }

    /**
     * Read only when a click fires, so replacing it changes which handler receives later clicks
     * without redrawing anything.
     */
    @Bindable
    public LoginVerifyFragment.LoginVerifyClickHandler eventListener;
    //endregion

    @NonNull
    public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_login_verify under root; attachToRoot has its LayoutInflater
        // meaning.
        return inflateInternal(inflater, R.layout.fragment_login_verify, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the root view's layout params are not resolved against
        // a container.
        return inflateInternal(inflater, R.layout.fragment_login_verify, null, false, component);
    }

    public static FragmentLoginVerifyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is fragment_login_verify.
        return (FragmentLoginVerifyBinding) bind(component, view, R.layout.fragment_login_verify);
    }

    @NonNull
    public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
