/*
 * Declares the typed binding for fragment_captcha_login. It exposes public fields for the
 * countdown, phone and title texts and the CaptchaCodeView. It also holds two bindable variables,
 * a CaptchaLoginFragmentViewModel and a CaptchaLoginFragment.FinishHandler, with getters and
 * abstract setters. Its inflate and bind factories route through ViewDataBinding with that layout
 * id.
 */
package com.galrato.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.CaptchaCodeView;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.login.CaptchaLoginFragment;
import com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel;

public abstract class FragmentCaptchaLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CaptchaCodeView inputCodeView;

    /**
     * FragmentCaptchaLoginBindingImpl reads countdownSeconds from it for countdownText's text. It
     * also calls requestCaptcha on it when countdownText is clicked.
     */
    @Bindable
    public CaptchaLoginFragmentViewModel mViewModel;
    @Bindable
    public CaptchaLoginFragment.FinishHandler mEventListener;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes: 1 in
     * FragmentCaptchaLoginBindingImpl, for countdownSeconds.
     */
    public FragmentCaptchaLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView tvCountdown, TextView tvPhone, TextView tvTitle,
                                          CaptchaCodeView vcvInputCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownText = tvCountdown;
        this.phoneText = tvPhone;
        this.titleText = tvTitle;
        this.inputCodeView = vcvInputCode;
    }

    /**
     * Abstract so the subclass can also mark the binding dirty and request a rebind when the view
     * model changes.
     */
    public abstract void setViewModel(@Nullable com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel viewModel);

    @Nullable
    public com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEventListener(@Nullable com.galrato.module.login.ui.login.CaptchaLoginFragment.FinishHandler eventListener);

    @Nullable
    public com.galrato.module.login.ui.login.CaptchaLoginFragment.FinishHandler getEventListener() {
        return mEventListener;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. Either way, root supplies the
     * layout params.
     */
    @NonNull
    public static FragmentCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    @Deprecated
    public static FragmentCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCaptchaLoginBinding>inflateInternal(inflater, R.layout.fragment_captcha_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    @Deprecated
    public static FragmentCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view gets no layout params from one and is left unattached.
        return ViewDataBinding.<FragmentCaptchaLoginBinding>inflateInternal(inflater, R.layout.fragment_captcha_login, null, false, component);
    }

    public static FragmentCaptchaLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    public static FragmentCaptchaLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragment_captcha_login layout.
        return (FragmentCaptchaLoginBinding) ViewDataBinding.bind(component, view, R.layout.fragment_captcha_login);    }
}
