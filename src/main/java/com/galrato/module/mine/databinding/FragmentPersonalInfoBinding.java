/*
 * Declares the typed view references and the two bindable variables for the fragment_personal_info
 * layout, plus static factories that inflate or bind that layout. The factories hand the layout id
 * to ViewDataBinding, which builds the concrete binding, and the result is cast to this type. The
 * constructor stores each view passed in. Subclasses implement setEventListener and setViewModel,
 * and the getters return whatever the fields currently hold.
 */
package com.galrato.module.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

/**
 * Abstract because the setters that record a variable change are supplied by a subclass.
 */
public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {
    /**
     * Views from the layout, each stored once by the constructor and never reassigned, since the
     * fields are final.
     */
    @NonNull
    public final ConstraintLayout clAvatar;
    @NonNull
    public final ConstraintLayout clItems;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivAvatarBg;
    @NonNull
    public final ImageView ivAvatarForward;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEmergencyForward;
    @NonNull
    public final ImageView ivEmergencyLine;
    @NonNull
    public final ImageView ivMoreForward;
    @NonNull
    public final ImageView ivNicknameForward;
    @NonNull
    public final ImageView ivNicknameLine;
    @NonNull
    public final ImageView ivPhoneForward;
    @NonNull
    public final ImageView ivPhoneLine;
    @NonNull
    public final TextView tvEmergencyNum;
    @NonNull
    public final TextView tvEmergencyTitle;
    @NonNull
    public final TextView tvMoreTitle;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvNicknameTitle;
    @NonNull
    public final TextView tvPhoneNum;
    @NonNull
    public final TextView tvPhoneTitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Both variables are public fields, so assigning them directly bypasses setEventListener and
     * setViewModel.
     */
    @Bindable
    public com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler eventListener;
    @Bindable
    public MyPersonViewModel viewModel;

    /**
     * _localFieldCount goes to the base class as the number of observable slots. The views are
     * taken by position, so a caller must pass them in exactly this parameter order.
     */
    public FragmentPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clAvatar
            , ConstraintLayout clItems
            , ConstraintLayout clTitle
            , ImageView ivAvatar
            , ImageView ivAvatarBg
            , ImageView ivAvatarForward
            , ImageView ivBack
            , ImageView ivEmergencyForward
            , ImageView ivEmergencyLine
            , ImageView ivMoreForward
            , ImageView ivNicknameForward
            , ImageView ivNicknameLine
            , ImageView ivPhoneForward
            , ImageView ivPhoneLine
            , TextView tvEmergencyNum
            , TextView tvEmergencyTitle
            , TextView tvMoreTitle
            , TextView tvNickName
            , TextView tvNicknameTitle
            , TextView tvPhoneNum
            , TextView tvPhoneTitle
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAvatar = clAvatar;
        this.clItems = clItems;
        this.clTitle = clTitle;
        this.ivAvatar = ivAvatar;
        this.ivAvatarBg = ivAvatarBg;
        this.ivAvatarForward = ivAvatarForward;
        this.ivBack = ivBack;
        this.ivEmergencyForward = ivEmergencyForward;
        this.ivEmergencyLine = ivEmergencyLine;
        this.ivMoreForward = ivMoreForward;
        this.ivNicknameForward = ivNicknameForward;
        this.ivNicknameLine = ivNicknameLine;
        this.ivPhoneForward = ivPhoneForward;
        this.ivPhoneLine = ivPhoneLine;
        this.tvEmergencyNum = tvEmergencyNum;
        this.tvEmergencyTitle = tvEmergencyTitle;
        this.tvMoreTitle = tvMoreTitle;
        this.tvNickName = tvNickName;
        this.tvNicknameTitle = tvNicknameTitle;
        this.tvPhoneNum = tvPhoneNum;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the stored listener, which may be null if none was set.
     */
    @Nullable
    public com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler getEventListener() {
        return eventListener;
    }

    public abstract void setEventListener(@Nullable com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler eventListener);

    /**
     * Returns the stored view model, which may be null if none was set.
     */
    @Nullable
    public MyPersonViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MyPersonViewModel viewModel);

    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and inflates with no parent and without
        // attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_personal_info and returns its binding; the
        // cast holds only if that layout's binding is a subclass of this type.
        return (FragmentPersonalInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_info, null, false, component);
    }

    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the single-argument form, but the caller supplies a parent and chooses whether
        // the inflated view is attached to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPersonalInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_info, root, attachToRoot, component);
    }

    /**
     * The view is expected to be the root of an inflated fragment_personal_info layout; the
     * default component is used.
     */
    public static FragmentPersonalInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the layout id so the base class builds the binding for that layout before the
        // cast.
        return (FragmentPersonalInfoBinding)bind(component, view, R.layout.fragment_personal_info);
    }
}
