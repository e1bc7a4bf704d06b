/*
 * Abstract binding for the gender-edit dialog layout. It holds eleven views: cancel and confirm
 * buttons, three check boxes, three text labels, two ImageViews and a title. It also holds a
 * bindable GenderDialogFragment, and a concrete subclass must implement its setter. Every inflate
 * and bind overload ends in ViewDataBinding for R.layout.dialog_edit_gender. The shorter overloads
 * pass DataBindingUtil's default component.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.GenderDialogFragment;

public abstract class DialogEditGenderBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final CheckBox cbFemale;
    @NonNull
    public final CheckBox cbMale;
    @NonNull
    public final CheckBox cbSecret;
    @NonNull
    public final ImageView ivFemaleLine;
    @NonNull
    public final ImageView ivMaleLine;
    @NonNull
    public final TextView tvFemale;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final TextView tvSecret;
    @NonNull
    public final TextView tvTitle;
    /**
     * Unlike the other dialog bindings, this variable field is named fragment, and getFragment
     * returns it directly. setFragment is abstract, so the subclass decides how a change is
     * flagged and rebound.
     */
    @Bindable
    public GenderDialogFragment fragment;

    /**
     * Views are passed in already resolved. Each argument is stored in the field of the same name,
     * so callers must keep this parameter order.
     */
    public DialogEditGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, CheckBox cbFemale, CheckBox cbMale, CheckBox cbSecret, ImageView ivFemaleLine, ImageView ivMaleLine, TextView tvFemale, TextView tvMale, TextView tvSecret, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cbFemale = cbFemale;
        this.cbMale = cbMale;
        this.cbSecret = cbSecret;
        this.ivFemaleLine = ivFemaleLine;
        this.ivMaleLine = ivMaleLine;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvSecret = tvSecret;
        this.tvTitle = tvTitle;
    }

    public abstract void setFragment(@Nullable GenderDialogFragment fragment);

    @Nullable
    public GenderDialogFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static DialogEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditGenderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // A null root with attachToRoot false inflates the layout standalone, without parent
        // layout params.
        return ViewDataBinding.<DialogEditGenderBinding>inflateInternal(inflater, R.layout.dialog_edit_gender, null, false, component);
    }

    @NonNull
    public static DialogEditGenderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the root takes its layout params from it. attachToRoot true also adds the
        // view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditGenderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return ViewDataBinding.<DialogEditGenderBinding>inflateInternal(inflater, R.layout.dialog_edit_gender, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from dialog_edit_gender.
     */
    public static DialogEditGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditGenderBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // ViewDataBinding.bind returns the binding registered for that layout id. The cast to this
        // type depends on the view having come from dialog_edit_gender.
        return (DialogEditGenderBinding)ViewDataBinding.bind(component, view, R.layout.dialog_edit_gender);
    }
}
