/*
 * Declares the abstract binding for the activity_pass_word_login layout. A subclass constructor
 * hands in the view fields, and the static inflate and bind methods create or attach a binding for
 * that layout through ViewDataBinding. The event-listener and view-model variables live in the two
 * @Bindable fields, which the getters return and the abstract setters fill in.
 */
package com.galrato.module.login.databinding;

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

import com.galrato.module.login.R;
import com.galrato.module.login.ui.pwd.ResetPwdFragment;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;

public abstract class ActivityPassWordLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText loginPasswordInput;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView seePasswordIcon;
    @NonNull
    public final TextView forgetPwdText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView pwdLoginText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView toPassText;
    @NonNull
    public final View divider;
    /**
     * These fields are public so the subclass setters can write them directly. Both getters return
     * null until a setter has run.
     */
    @Bindable
    public ResetPwdFragment.ResetPwdClickHandler mEventListener;
    @Bindable
    public ResetPwdViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. The
     * view arguments come from the subclass's mapped bindings array.
     */
    public ActivityPassWordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText loginPasswordInput, ImageView backIcon, ImageView seePasswordIcon,
        TextView forgetPwdText, TextView phoneText, TextView pwdLoginText, TextView titleText,
        TextView toPassText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginPasswordInput = loginPasswordInput;
        this.backIcon = backIcon;
        this.seePasswordIcon = seePasswordIcon;
        this.forgetPwdText = forgetPwdText;
        this.phoneText = phoneText;
        this.pwdLoginText = pwdLoginText;
        this.titleText = titleText;
        this.toPassText = toPassText;
        this.divider = divider;
    }

    /**
     * Left to the subclass, which decides whether setting the value also asks for a rebind.
     */
    public abstract void setEventListener(@Nullable ResetPwdFragment.ResetPwdClickHandler eventListener);

    @Nullable
    public ResetPwdFragment.ResetPwdClickHandler getEventListener() {
        return mEventListener;
    }

    public abstract void setViewModel(@Nullable ResetPwdViewModel viewModel);

    @Nullable
    public ResetPwdViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPassWordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component held by DataBindingUtil, then goes through the overload that
        // takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPassWordLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the layout is inflated without being
        // attached to any parent.
        return (ActivityPassWordLoginBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_pass_word_login, null, false, component);
    }

    @NonNull
    public static ActivityPassWordLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPassWordLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPassWordLoginBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_pass_word_login, root, attachToRoot, component);
    }

    /**
     * Attaches a binding to a view that has already been inflated. The layout id passed on selects
     * the binding class for this layout.
     */
    public static ActivityPassWordLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPassWordLoginBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityPassWordLoginBinding)bind(component, view, com.galrato.module.login.R.layout.activity_pass_word_login);
    }
}
