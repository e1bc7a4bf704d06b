/*
 * Declares the views of the birthday-editing dialog layout and a bindable BirthdayDialogFragment,
 * plus static methods that inflate R.layout.dialog_edit_birthday or bind an existing view of it.
 * Setting the fragment is left abstract for a concrete subclass. The factory methods use
 * DataBindingUtil's default component unless one is passed in.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.BirthdayDialogFragment;

public abstract class DialogEditBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Only a container view is declared here. The picker itself is not part of the bound views.
     */
    @NonNull
    public final FrameLayout flPickerContainer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Null until the subclass setter stores a fragment. Code that reads it must handle null.
     */
    @Bindable
    public BirthdayDialogFragment mBirthdayFragment;

    /**
     * The subclass passes the views by position, so the parameter order must not change.
     */
    public DialogEditBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnCancel
            , TextView btnConfirm
            , FrameLayout flPickerContainer
            , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.flPickerContainer = flPickerContainer;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass decides how setting the fragment marks the binding dirty and triggers a rebind.
     */
    public abstract void setBirthdayFragment(@Nullable BirthdayDialogFragment birthdayFragment);

    @Nullable
    public BirthdayDialogFragment getBirthdayFragment() {
        return mBirthdayFragment;
    }

    @NonNull
    public static DialogEditBirthdayBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditBirthdayBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller give a parent and choose whether to attach.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditBirthdayBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id is fixed, so the result always binds the birthday dialog layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_birthday, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogEditBirthdayBinding inflateLayoutWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_birthday, root, attachToRoot, component);
    }

    public static DialogEditBirthdayBinding bindView(@NonNull View view) {
        // Binds a view that has already been inflated rather than inflating a new one.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditBirthdayBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view's binding belongs to a different layout.
        return (DialogEditBirthdayBinding)bind(component, view, R.layout.dialog_edit_birthday);
    }
}
