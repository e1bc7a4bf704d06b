/*
 * Declares the view fields and entry points for the password-reset layout, a one-field form with a
 * back icon and a confirm button; a subclass supplies the setters and the binding logic. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with fragment_login_pwd_rest, and both
 * bind overloads end in ViewDataBinding.bind with the same layout. DataBindingUtil's default
 * component is used when none is passed. The listener and the LoginPwdViewModel sit in public
 * @Bindable fields, which the getters return unchanged.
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
import com.galrato.module.settings.ui.account.login.LoginPwdRestFragment;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

public abstract class FragmentLoginPwdRestBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final CheckBox cbPwdVisible;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEtLine;
    @NonNull
    public final TextView tvInputTitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written only through the subclass's setListener; holds the click handler for this screen and
     * may be null.
     */
    @Bindable
    public LoginPwdRestFragment.LoginPwdRestClickHandler mListener;
    /**
     * Written through setViewModel; it has the LoginPwdViewModel type, like the forget-or-reset
     * screen's view model.
     */
    @Bindable
    public LoginPwdViewModel mViewModel;

    /**
     * This layout has one password field and one visibility checkbox, where the confirm layout has
     * two of each.
     */
    public FragmentLoginPwdRestBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnConfirm, CheckBox cbPwdVisible, EditText etPwd,
        ImageView ivBack, ImageView ivEtLine, TextView tvInputTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cbPwdVisible = cbPwdVisible;
        this.etPwd = etPwd;
        this.ivBack = ivBack;
        this.ivEtLine = ivEtLine;
        this.tvInputTitle = tvInputTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Left to the subclass, which decides how setting the listener marks the binding for a rebind.
     */
    public abstract void setListener(
            @Nullable LoginPwdRestFragment.LoginPwdRestClickHandler listener);

    @Nullable
    public LoginPwdRestFragment.LoginPwdRestClickHandler getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable LoginPwdViewModel viewModel);

    @Nullable
    public LoginPwdViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginPwdRestBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPwdRestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginPwdRestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // If root is not null it supplies layout parameters, and attachToRoot decides whether the
        // new view is also added to it.
        return ViewDataBinding.<FragmentLoginPwdRestBinding>inflateInternal(inflater, R.layout.fragment_login_pwd_rest, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentLoginPwdRestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Both deprecated forms take the component as an Object and pass it to inflateInternal
        // unchanged.
        return ViewDataBinding.<FragmentLoginPwdRestBinding>inflateInternal(inflater, R.layout.fragment_login_pwd_rest,
                null, false, component);
    }

    public static FragmentLoginPwdRestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginPwdRestBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for view.
        return (FragmentLoginPwdRestBinding)bind(component, view, R.layout.fragment_login_pwd_rest);
    }
}
