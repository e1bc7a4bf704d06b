/*
 * Declares the view fields and static entry points for the password-confirm layout; a subclass
 * supplies the setters and the binding logic. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with fragment_login_pwd_con, and each bind overload ends in
 * ViewDataBinding.bind with the same layout. Overloads without a component argument pass
 * DataBindingUtil's default component. The listener and view model are kept in public @Bindable
 * fields, which the getters return as they stand.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.login.LoginPwdConFragment;
import com.galrato.module.settings.viewmodel.LoginPwdConViewModel;

public abstract class FragmentLoginPwdConBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final CheckBox cbPwdVisible;
    @NonNull
    public final CheckBox cbPwdVisible2;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwd2;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEtLine;
    @NonNull
    public final ImageView ivEtLine2;
    @NonNull
    public final TextView tvInputTitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written by setListener and read by the subclass when a click happens, so a null listener
     * makes the clicks do nothing.
     */
    @Bindable
    public LoginPwdConFragment.LoginPwdConClickHandler mListener;
    /**
     * Written by setViewModel; the subclass reads its two password LiveData fields when it binds.
     */
    @Bindable
    public LoginPwdConViewModel mViewModel;

    /**
     * The local field count is passed to ViewDataBinding to size its observer slots. The views
     * arrive in the order the subclass takes them from its bindings array.
     */
    public FragmentLoginPwdConBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnConfirm, CheckBox cbPwdVisible, CheckBox cbPwdVisible2,
        EditText etPwd, EditText etPwd2, ImageView ivBack, ImageView ivEtLine,
        ImageView ivEtLine2, TextView tvInputTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cbPwdVisible = cbPwdVisible;
        this.cbPwdVisible2 = cbPwdVisible2;
        this.etPwd = etPwd;
        this.etPwd2 = etPwd2;
        this.ivBack = ivBack;
        this.ivEtLine = ivEtLine;
        this.ivEtLine2 = ivEtLine2;
        this.tvInputTitle = tvInputTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass implements this, and its version also marks the binding dirty and asks for a
     * rebind.
     */
    public abstract void setListener(
            @Nullable LoginPwdConFragment.LoginPwdConClickHandler listener);

    @Nullable
    public LoginPwdConFragment.LoginPwdConClickHandler getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable LoginPwdConViewModel viewModel);

    @Nullable
    public LoginPwdConViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginPwdConBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form below, so the result has no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPwdConBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginPwdConBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // If root is not null it supplies layout parameters, and attachToRoot decides whether the
        // new view is also added to it.
        return ViewDataBinding.<FragmentLoginPwdConBinding>inflateInternal(inflater, R.layout.fragment_login_pwd_con, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentLoginPwdConBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the view is built alone and the caller attaches it later.
        return ViewDataBinding.<FragmentLoginPwdConBinding>inflateInternal(inflater, R.layout.fragment_login_pwd_con,
                null, false, component);
    }

    public static FragmentLoginPwdConBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginPwdConBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for view.
        return (FragmentLoginPwdConBinding)bind(component, view, R.layout.fragment_login_pwd_con);
    }
}
