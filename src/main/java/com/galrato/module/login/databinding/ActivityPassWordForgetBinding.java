/*
 * Base binding for the activity_pass_word_forget layout: it holds ten of the layout's views as
 * final fields, plus two bindable properties, a ForgetPwdViewModel and a
 * ForgetPwdActivity.ForgetPwdEventListener. The setters are abstract, so a concrete subclass
 * decides how a new value is stored and bound, while the getters here only return the stored
 * fields. The static inflate and bind overloads use the layout id, cast the result to this type
 * and use DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.galrato.module.login.ui.ForgetPwdActivity;
import com.galrato.module.login.viewmodel.ForgetPwdViewModel;

public abstract class ActivityPassWordForgetBinding extends ViewDataBinding {

    @NonNull
    public final EditText captchaEditText;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final View secondSeparatorView;

    @Bindable
    protected ForgetPwdViewModel mViewModel;

    /**
     * Public, unlike mViewModel, so callers can read or assign it directly as well as through
     * setEventListener and getEventListener.
     */
    @Bindable
    public ForgetPwdActivity.ForgetPwdEventListener eventListener;

    /**
     * The views are taken by position and assigned in the same order, so a caller must pass them
     * exactly in this order: the captcha EditText first, then the password EditText, and so on to
     * the second separator View last.
     */
    public ActivityPassWordForgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etForgetpwdCaptcha, EditText etLoginPassword, ImageView ivBack, ImageView ivClear
        , TextView tvForgetpwdGetcode, TextView tvNext, TextView tvPhone, TextView tvTitle
        , View view, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captchaEditText = etForgetpwdCaptcha;
        this.passwordEditText = etLoginPassword;
        this.backImage = ivBack;
        this.clearImage = ivClear;
        this.getCodeText = tvForgetpwdGetcode;
        this.nextText = tvNext;
        this.phoneText = tvPhone;
        this.titleText = tvTitle;
        this.separatorView = view;
        this.secondSeparatorView = view1;
    }

    /**
     * Abstract, so each implementation supplies the storing and rebind logic. getViewModel returns
     * null until a model has been set.
     */
    public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);
    @Nullable
    public ForgetPwdViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEventListener(@Nullable ForgetPwdActivity.ForgetPwdEventListener eventListener);
    @Nullable
    public ForgetPwdActivity.ForgetPwdEventListener getEventListener() { return eventListener; }

    @NonNull
    public static ActivityPassWordForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityPassWordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPassWordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot true, the new
        // view is added to root.
        return ((ActivityPassWordForgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pass_word_forget, root, attachToRoot, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ActivityPassWordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ActivityPassWordForgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pass_word_forget, null, false, bindingComponent));
    }

    /**
     * Binds an already inflated view, using the default component.
     */
    public static ActivityPassWordForgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
   
    @Deprecated
    public static ActivityPassWordForgetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        //noinspection deprecation
        return (ActivityPassWordForgetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_pass_word_forget);
    }

}
