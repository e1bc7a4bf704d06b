/*
 * Declares the binding for the reset-password layout: public view fields, two bindable variables,
 * and static factories. The factories either inflate the layout or bind an existing view, both
 * through ViewDataBinding. A subclass supplies the setters and the view updates. The getters
 * return whatever was last stored in mEventListener and mViewModel.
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
import com.galrato.module.login.ui.pwd.ResetPwdFragment;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;

public abstract class FragmentResetPwdBinding extends ViewDataBinding {

    /**
     * The subclass reads this when a click arrives; while it is null, clicks do nothing.
     */
    @Bindable
    public ResetPwdFragment.ResetPwdClickHandler mEventListener;

    @Bindable
    public ResetPwdViewModel mViewModel;
    @NonNull
    public final Button btnGetVerify;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final ImageView ivAccountLine;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches; the
     * views arrive already located from the inflated layout.
     */
    public FragmentResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGetVerify
        , EditText etAccount
        , ImageView ivAccountLine
        , ImageView ivBack
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetVerify = btnGetVerify;
        this.etAccount = etAccount;
        this.ivAccountLine = ivAccountLine;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations must store the value and schedule a rebind, or the views keep showing old
     * state.
     */
    public abstract void setEventListener(@Nullable ResetPwdFragment.ResetPwdClickHandler EventListener);

    public abstract void setViewModel(@Nullable ResetPwdViewModel ViewModel);

    @Nullable
    public ResetPwdFragment.ResetPwdClickHandler getEventListener() {
        return mEventListener;
    }

    @Nullable
    public ResetPwdViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component on to the deprecated overload.
        return FragmentResetPwdBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentResetPwdBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_reset_pwd and returns the binding for its
        // root, so the cast depends on that layout mapping to this type.
        return (FragmentResetPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_pwd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so no container layout params are applied to the
        // root.
        return (FragmentResetPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_pwd, null, false, component);
    }

    public static FragmentResetPwdBinding bind(@NonNull View view) {
        return FragmentResetPwdBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for a view already inflated from
        // fragment_reset_pwd.
        return (FragmentResetPwdBinding)ViewDataBinding.bind(component, view, R.layout.fragment_reset_pwd);
    }

}
