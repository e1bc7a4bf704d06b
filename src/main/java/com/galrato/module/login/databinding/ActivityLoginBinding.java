/*
 * Declares the login screen's binding. It exposes twelve views as final fields and holds two
 * bindable variables: the LoginMainViewModel and the activity's LoginEventListener. The subclass
 * constructor fills the views once, in parameter order. The variables start null and are set
 * through the abstract setters, which the generated subclass implements; the getters only read
 * them back.
 */
package com.galrato.module.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.ui.LoginActivity;
import com.galrato.module.login.viewmodel.LoginMainViewModel;

/**
 * Binding of activity_login: the number entry, the agreement box and the two login buttons.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button codeButton;

    @NonNull
    public final Button passwordButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView toHomeIcon;

    @NonNull
    public final LinearLayout layoutProtocol;

    @NonNull
    public final TextView protocolText;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final View view;

    /**
     * Null until setViewModel is called; getViewModel returns this field as is.
     */
    @Bindable
    protected LoginMainViewModel mViewModel;

    /**
     * LoginActivity passes its own loginHandler instance here in initViews, so click handlers in
     * the layout reach the activity through it.
     */
    @Bindable
    protected LoginActivity.LoginEventListener loginHandler;

    /**
     * The view parameters are matched by position to the subclass's casts, so their order must
     * stay in step with the bindings array there.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button codeButton, Button passwordButton, CheckBox agreeCheckBox, EditText phoneInput
        , ImageView clearIcon, ImageView ivLogo, ImageView toHomeIcon, LinearLayout layoutProtocol
        , TextView protocolText, TextView privacyText, TextView tvAgree, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeButton = codeButton;
        this.passwordButton = passwordButton;
        this.agreeCheckBox = agreeCheckBox;
        this.phoneInput = phoneInput;
        this.clearIcon = clearIcon;
        this.ivLogo = ivLogo;
        this.toHomeIcon = toHomeIcon;
        this.layoutProtocol = layoutProtocol;
        this.protocolText = protocolText;
        this.privacyText = privacyText;
        this.tvAgree = tvAgree;
        this.view = view;
    }

    public abstract void setViewModel(@Nullable LoginMainViewModel viewModel);

    @Nullable
    public LoginMainViewModel getViewModel() {
        // Returns null if the view model has not yet been set on this binding.
        return mViewModel;
    }

    public abstract void setLoginHandler(@Nullable LoginActivity.LoginEventListener loginHandler);

    @Nullable
    public LoginActivity.LoginEventListener getLoginHandler() {
        return loginHandler;
    }
}
