/*
 * Declares the abstract binding for the activity_set_pwd layout. A subclass constructor fills the
 * two edit texts, icon, text views and two dividers. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind attaches to an existing view of that
 * layout. The click handler and SetNewPwdViewModel are kept in two @Bindable fields that the
 * getters return and the abstract setters fill in.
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
import com.galrato.module.login.ui.SetPwdActivity;
import com.galrato.module.login.viewmodel.SetNewPwdViewModel;

public abstract class ActivitySetPwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText captchaInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView pwdLoginText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    /**
     * These fields are public so the subclass setters can write them directly. Both getters return
     * null until a setter has run.
     */
    @Bindable
    public SetPwdActivity.SetPwdClickHandler mEventListener;
    @Bindable
    public SetNewPwdViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views are
     * passed in the order of the parameters, not their order in the layout.
     */
    public ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText captchaInput, EditText passwordInput, ImageView backIcon, TextView phoneText,
        TextView pwdLoginText, TextView titleText, View divider1, View divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captchaInput = captchaInput;
        this.passwordInput = passwordInput;
        this.backIcon = backIcon;
        this.phoneText = phoneText;
        this.pwdLoginText = pwdLoginText;
        this.titleText = titleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    /**
     * Left to the subclass, which decides whether storing the value also marks the binding dirty
     * and asks for a rebind.
     */
    public abstract void setEventListener(@Nullable SetPwdActivity.SetPwdClickHandler eventListener);

    @Nullable
    public SetPwdActivity.SetPwdClickHandler getEventListener() {
        return mEventListener;
    }

    public abstract void setViewModel(@Nullable SetNewPwdViewModel viewModel);

    @Nullable
    public SetNewPwdViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component held by DataBindingUtil, then goes through the overload that
        // takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the layout is inflated without being
        // attached to any parent.
        return (ActivitySetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_pwd, null, false,
                component);
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_pwd, root,
                attachToRoot, component);
    }

    /**
     * Attaches a binding to a view that has already been inflated, using the default component.
     */
    public static ActivitySetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetPwdBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id passed on selects the binding class for activity_set_pwd, and the result
        // is cast to this type.
        return (ActivitySetPwdBinding)bind(component, view, com.galrato.module.login.R.layout.activity_set_pwd);
    }
}
