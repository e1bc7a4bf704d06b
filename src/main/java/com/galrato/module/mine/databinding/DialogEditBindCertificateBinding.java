/*
 * Declares the views and the bindable fragment of the certificate-editing dialog layout, together
 * with the static ways to get a binding for it, and leaves the fragment setter to a concrete
 * subclass. Every inflate method ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_edit_bind_certificate, and every bind method ends in ViewDataBinding.bind with
 * the same layout. DataBindingUtil's default component is used unless a component is passed in.
 */
package com.galrato.module.mine.databinding;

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

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.EditCertificateDialogFragment;

public abstract class DialogEditBindCertificateBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etCertificate;

    @NonNull
    public final ImageView ivEditLine;

    @NonNull
    public final ImageView ivQue;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stays null until the setter runs. The subclass setter writes it, marks the binding dirty and
     * notifies listeners, and the click handlers read it at click time.
     */
    @Bindable
    public EditCertificateDialogFragment mCertificateFragment;

    /**
     * The subclass supplies each view from its mapped bindings array, and they are kept in final
     * fields for the life of the binding. Arguments must come in this exact order, because the
     * subclass passes them by position.
     */
    public DialogEditBindCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnCancel
            , TextView btnConfirm
            , EditText etCertificate
            , ImageView ivEditLine
            , ImageView ivQue
            , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etCertificate = etCertificate;
        this.ivEditLine = ivEditLine;
        this.ivQue = ivQue;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass implements this by storing the fragment, raising a dirty bit and requesting a
     * rebind.
     */
    public abstract void setCertificateFragment(@Nullable EditCertificateDialogFragment certificateFragment);

    @Nullable
    public EditCertificateDialogFragment getCertificateFragment() {
        return mCertificateFragment;
    }

    @NonNull
    public static DialogEditBindCertificateBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditBindCertificateBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateLayout, but lets the caller choose a parent and whether the inflated view
        // is attached to it.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditBindCertificateBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id is fixed, so the returned binding always belongs to the certificate dialog
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_bind_certificate, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogEditBindCertificateBinding inflateLayoutWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_bind_certificate, root, attachToRoot, component);
    }

    public static DialogEditBindCertificateBinding bindView(@NonNull View view) {
        // Wraps a view that has already been inflated instead of inflating a new one.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditBindCertificateBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.dialog_edit_bind_certificate. A
        // binding for another layout would throw ClassCastException here.
        return (DialogEditBindCertificateBinding)bind(component, view, R.layout.dialog_edit_bind_certificate);
    }
}
