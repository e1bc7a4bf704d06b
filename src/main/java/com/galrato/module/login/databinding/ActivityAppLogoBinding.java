/*
 * Abstract binding holding the splash layout's logo view; a concrete subclass maps the layout and
 * passes the ImageView to the constructor, which stores it unchanged as ivLogo.
 */
package com.galrato.module.login.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_app_logo: the logo that the splash animates.
 */
public abstract class ActivityAppLogoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogo;

    protected ActivityAppLogoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
    }
}
