/*
 * Declares the view fields and two bindable variables, a view model and a listener, for the
 * fragment_clear_account layout, and leaves both setters to a subclass. The static inflate and
 * bind overloads resolve that layout and cast the result to this type. They use the default
 * DataBindingComponent unless a component is passed. The getters return whatever was last stored
 * in mViewModel and mListener, which may be null.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.clear.ClearAccountFragment;
import com.galrato.module.settings.viewmodel.ClearAccountViewModel;

public abstract class FragmentClearAccountBinding extends ViewDataBinding {
    /**
     * Read by getViewModel; stays null until it is set through setViewModel.
     */
    @Bindable
    public ClearAccountViewModel mViewModel;

    /**
     * Typed as ClearAccountFragment.ClearAccountActions and read by getListener; stays null until
     * it is set through setListener.
     */
    @Bindable
    public ClearAccountFragment.ClearAccountActions mListener;

    @NonNull
    public final Button btnClear;

    @NonNull
    public final CheckBox cbRead;

    @NonNull
    public final ConstraintLayout clHint1;

    @NonNull
    public final ConstraintLayout clHint2;

    @NonNull
    public final ConstraintLayout clHint3;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvHint1;

    @NonNull
    public final TextView tvHint11;

    @NonNull
    public final TextView tvHint2;

    @NonNull
    public final TextView tvHint21;

    @NonNull
    public final TextView tvHint3;

    @NonNull
    public final TextView tvHint31;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass must pass the views in exactly this parameter order. Each becomes a final public
     * field, so callers reach the views directly instead of looking them up by id.
     */
    public FragmentClearAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Button btnClear, CheckBox cbRead, ConstraintLayout clHint1,
                                          ConstraintLayout clHint2, ConstraintLayout clHint3,
                                          ConstraintLayout clTitle, ImageView ivBack, TextView tvHint1,
                                          TextView tvHint11, TextView tvHint2, TextView tvHint21,
                                          TextView tvHint3, TextView tvHint31, TextView tvRead,
                                          TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.cbRead = cbRead;
        this.clHint1 = clHint1;
        this.clHint2 = clHint2;
        this.clHint3 = clHint3;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.tvHint1 = tvHint1;
        this.tvHint11 = tvHint11;
        this.tvHint2 = tvHint2;
        this.tvHint21 = tvHint21;
        this.tvHint3 = tvHint3;
        this.tvHint31 = tvHint31;
        this.tvRead = tvRead;
        this.tvTitle = tvTitle;
    }

    /**
     * attachToParent works as in LayoutInflater.inflate. It uses the default DataBindingComponent.
     */
    @NonNull
    public static FragmentClearAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                      boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is the DataBindingComponent handed on to binding adapters.
     */
    @Deprecated
    @NonNull
    public static FragmentClearAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                      boolean attachToParent, @Nullable Object component) {
        return (FragmentClearAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_clear_account, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static FragmentClearAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflate with an explicitly given component; the root is not attached to any
     * container.
     */
    @Deprecated
    @NonNull
    public static FragmentClearAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (FragmentClearAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_clear_account, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout in its binding, using the default component.
     */
    public static FragmentClearAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the fragment_clear_account layout id and the given component to ViewDataBinding.bind.
     */
    @Deprecated
    public static FragmentClearAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentClearAccountBinding) ViewDataBinding.bind(component, view, R.layout.fragment_clear_account);
    }

    /**
     * Returns mViewModel as last stored, possibly null.
     */
    @Nullable
    public ClearAccountViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Left to the subclass; mViewModel is the field that getViewModel reads.
     */
    public abstract void setViewModel(@Nullable ClearAccountViewModel clearAccountViewModel);

    /**
     * Returns mListener as last stored, possibly null.
     */
    @Nullable
    public ClearAccountFragment.ClearAccountActions getListener() {
        return this.mListener;
    }

    /**
     * Left to the subclass; mListener is the field that getListener reads.
     */
    public abstract void setListener(@Nullable ClearAccountFragment.ClearAccountActions clearAccountActions);
}
