/*
 * Holds the three views of the captcha-login screen, assigned once by the subclass constructor and
 * exposed as final fields.
 */
package com.galrato.module.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_captcha_login: the login-mode switch, back button and the fragment container.
 */
public abstract class ActivityCaptchaLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView switchText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final FrameLayout mainLayout;

    /**
     * Views arrive by position (text, image, frame) and must match the cast order in
     * ActivityCaptchaLoginBindingImpl, or a field gets the wrong view.
     */
    protected ActivityCaptchaLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView tvTopass, ImageView ivBack, FrameLayout mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchText = tvTopass;
        this.backImage = ivBack;
        this.mainLayout = mainLayout;
    }
}
