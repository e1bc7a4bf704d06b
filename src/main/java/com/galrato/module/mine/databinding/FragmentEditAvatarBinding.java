/*
 * Declares the edit-avatar binding: seven view handles, bindable eventListener and viewModel
 * fields, and static factories that inflate or bind R.layout.fragment_edit_avatar. Each factory
 * without a component passes DataBindingUtil's default component to a deprecated overload, which
 * makes the inflateInternal or ViewDataBinding.bind call and casts the result. Subclasses
 * implement the two setters, and the getters return the fields as last written.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.EditAvatarFragment;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

public abstract class FragmentEditAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout selectLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ImageView avatarLargeView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView albumText;
    @NonNull
    public final TextView takePhotoText;
    @NonNull
    public final TextView titleText;
    /**
     * Unlike the other bindings in this package, these variable fields have no m prefix. The
     * setter and getter pairs below use these names.
     */
    @Bindable
    public EditAvatarFragment.EditAvatarClickHandler eventListener;
    @Bindable
    public MyPersonViewModel viewModel;

    /**
     * The subclass passes the views in this order. Swapping two arguments of the same type would
     * still compile but bind the wrong view.
     */
    public FragmentEditAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout selectLayout, ConstraintLayout titleLayout, ImageView avatarLargeView,
            ImageView backButton, TextView albumText, TextView takePhotoText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectLayout = selectLayout;
        this.titleLayout = titleLayout;
        this.avatarLargeView = avatarLargeView;
        this.backButton = backButton;
        this.albumText = albumText;
        this.takePhotoText = takePhotoText;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view is returned detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentEditAvatarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_avatar,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEditAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root; the binding is returned in
        // either case.
        return (FragmentEditAvatarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_avatar,
                root, attachToRoot, component);
    }

    public static FragmentEditAvatarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditAvatarBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentEditAvatarBinding) ViewDataBinding.bind(component, view, R.layout.fragment_edit_avatar);
    }

    /**
     * This layout has no fragment variable, only the click handler and the view model.
     */
    public abstract void setEventListener(@Nullable EditAvatarFragment.EditAvatarClickHandler eventListener);

    @Nullable
    public EditAvatarFragment.EditAvatarClickHandler getEventListener() {
        return eventListener;
    }

    public abstract void setViewModel(@Nullable MyPersonViewModel viewModel);

    @Nullable
    public MyPersonViewModel getViewModel() {
        return viewModel;
    }
}
