/*
 * Abstract binding for the agreement screen: it holds the layout's three views and the bound
 * AgreementActivity, while ActivityAgreementBindingImpl supplies the setter and the back-button
 * wiring.
 */
package com.galrato.module.login.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.ui.agree.AgreementActivity;

/**
 * Binding of activity_agreement: back button, title and the page's web view.
 */
public abstract class ActivityAgreementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final WebView webView;

    /**
     * Written only by setAgreementActivity in the subclass and read at click time, so it may be
     * null.
     */
    @Bindable
    protected AgreementActivity mAgreementActivity;

    /**
     * The subclass passes the views after mapping the layout; their order must match its
     * bindings[1], [2] and [3].
     */
    protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView ivBack, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = ivBack;
        this.titleView = tvTitle;
        this.webView = webView;
    }

    public abstract void setAgreementActivity(@Nullable AgreementActivity agreementActivity);

    /**
     * Returns null until setAgreementActivity has run.
     */
    @Nullable
    public AgreementActivity getAgreementActivity() {
        return mAgreementActivity;
    }
}
