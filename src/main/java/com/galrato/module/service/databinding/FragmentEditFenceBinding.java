/*
 * Declares the abstract binding for the fragment_edit_fence layout: it holds one final reference
 * per view the layout names, plus two bindable variables, an EditFenceViewModel and a
 * FenceClickHandler. Callers get an instance from the static inflate or bind methods, which hand
 * the layout id to ViewDataBinding and cast the result. A concrete subclass supplies the setters,
 * which store a variable and schedule a rebind. The getters only return the stored field, so they
 * reflect whatever the last setter call stored.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.edit.EditFenceFragment;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

/**
 * Views are exposed as public final fields marked non-null, so a caller reaches any of them
 * directly; each is assigned once, in the constructor.
 */
public abstract class FragmentEditFenceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnEditDelete;

    @NonNull
    public final ConstraintLayout clConditionInfo;

    @NonNull
    public final ConstraintLayout clThenApp;

    @NonNull
    public final ConstraintLayout clThenPhone;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivApp;

    @NonNull
    public final ImageView ivAppForward;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCondition;

    @NonNull
    public final ImageView ivConditionForward;

    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final ImageView ivPhoneForward;

    @NonNull
    public final TextView tvAppInto;

    @NonNull
    public final TextView tvConditionInfo;

    @NonNull
    public final TextView tvEditIf;

    @NonNull
    public final TextView tvEditThen;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final TextView tvPhoneInfo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the view model last passed to setViewModel; the subclass reads it on each rebind, and
     * it is null until the first set.
     */
    @Bindable
    public EditFenceViewModel mViewModel;

    /**
     * Holds the click handler last passed to setEventListener; while it is null, the subclass's
     * click dispatch does nothing.
     */
    @Bindable
    public EditFenceFragment.FenceClickHandler mEventListener;

    /**
     * Passes the binding component, the root view and the count of observed fields to
     * ViewDataBinding, then stores each view; a subclass must supply the views in exactly this
     * parameter order.
     */
    public FragmentEditFenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnEditDelete, ConstraintLayout clConditionInfo, ConstraintLayout clThenApp,
        ConstraintLayout clThenPhone, EditText etName, ImageView ivApp, ImageView ivAppForward,
        ImageView ivBack, ImageView ivCondition, ImageView ivConditionForward, ImageView ivConfirm,
        ImageView ivPhone, ImageView ivPhoneForward, TextView tvAppInto, TextView tvConditionInfo,
        TextView tvEditIf, TextView tvEditThen, TextView tvNameTitle, TextView tvPhoneInfo,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEditDelete = btnEditDelete;
        this.clConditionInfo = clConditionInfo;
        this.clThenApp = clThenApp;
        this.clThenPhone = clThenPhone;
        this.etName = etName;
        this.ivApp = ivApp;
        this.ivAppForward = ivAppForward;
        this.ivBack = ivBack;
        this.ivCondition = ivCondition;
        this.ivConditionForward = ivConditionForward;
        this.ivConfirm = ivConfirm;
        this.ivPhone = ivPhone;
        this.ivPhoneForward = ivPhoneForward;
        this.tvAppInto = tvAppInto;
        this.tvConditionInfo = tvConditionInfo;
        this.tvEditIf = tvEditIf;
        this.tvEditThen = tvEditThen;
        this.tvNameTitle = tvNameTitle;
        this.tvPhoneInfo = tvPhoneInfo;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the value in mViewModel, marks it dirty and requests a rebind; the
     * getter below only reads the field back.
     */
    public abstract void setViewModel(@Nullable EditFenceViewModel viewModel);

    @Nullable
    public EditFenceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEventListener(@Nullable EditFenceFragment.FenceClickHandler eventListener);

    @Nullable
    public EditFenceFragment.FenceClickHandler getEventListener() {
        return mEventListener;
    }

    /**
     * Inflates with no parent and detached, using the default binding component, so no layout
     * params from a parent are applied to the root.
     */
    @NonNull
    public static FragmentEditFenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditFenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentEditFenceBinding>inflateInternal(inflater, R.layout.fragment_edit_fence, null, false, component);
    }

    /**
     * Use this form when the view should be inflated against a parent so its layout params are
     * kept; attachToRoot decides whether it is also added to that parent.
     */
    @NonNull
    public static FragmentEditFenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditFenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditFenceBinding>inflateInternal(inflater, R.layout.fragment_edit_fence, root, attachToRoot, component);
    }

    /**
     * Binds to a view that is already inflated instead of inflating one; the cast in the component
     * form assumes the view came from fragment_edit_fence.
     */
    public static FragmentEditFenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditFenceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditFenceBinding)bind(component, view, R.layout.fragment_edit_fence);
    }
}
