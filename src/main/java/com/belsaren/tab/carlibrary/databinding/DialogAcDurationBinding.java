/*
 * Base binding for the AC-duration dialog. It holds eleven view fields and two bindable variables.
 * The views are a title, three option rows each with a layout, checkbox and text, and a confirm
 * text. The variables are the AcDurationDialogFragment and a MutableLiveData<Integer> for the
 * duration. The inflate and bind overloads end in inflateInternal or bind with
 * R.layout.dialog_ac_duration, using the default component when none is given. The two setters are
 * abstract, so the concrete binding decides whether a change marks the binding dirty.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.ac.AcDurationDialogFragment;

public abstract class DialogAcDurationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CheckBox checkOne;
    @NonNull
    public final CheckBox checkTwo;
    @NonNull
    public final CheckBox checkThree;
    @NonNull
    public final ConstraintLayout optionOneLayout;
    @NonNull
    public final ConstraintLayout optionTwoLayout;
    @NonNull
    public final ConstraintLayout optionThreeLayout;
    @NonNull
    public final TextView optionOneText;
    @NonNull
    public final TextView optionTwoText;
    @NonNull
    public final TextView optionThreeText;
    @NonNull
    public final TextView confirmText;

    /**
     * getFragment returns this exactly as the setter stored it, or null until it is set.
     */
    @Bindable
    public AcDurationDialogFragment mFragment;
    /**
     * The base keeps only the reference. getDuration hands back the same LiveData object, so any
     * value posted through it is seen by every other holder of that object.
     */
    @Bindable
    public MutableLiveData<Integer> mDuration;

    /**
     * Views are assigned in the field declaration order. _localFieldCount tells the library how
     * many observable fields the concrete binding tracks.
     */
    public DialogAcDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, CheckBox checkOne, CheckBox checkTwo, CheckBox checkThree,
            ConstraintLayout optionOneLayout, ConstraintLayout optionTwoLayout,
            ConstraintLayout optionThreeLayout, TextView optionOneText, TextView optionTwoText,
            TextView optionThreeText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.optionOneLayout = optionOneLayout;
        this.optionTwoLayout = optionTwoLayout;
        this.optionThreeLayout = optionThreeLayout;
        this.optionOneText = optionOneText;
        this.optionTwoText = optionTwoText;
        this.optionThreeText = optionThreeText;
        this.confirmText = confirmText;
    }

    public abstract void setFragment(@Nullable AcDurationDialogFragment fragment);
    @Nullable
    public AcDurationDialogFragment getFragment() {
        return mFragment;
    }

    /**
     * Abstract, so whether a new duration object triggers a rebind depends on the implementing
     * class.
     */
    public abstract void setDuration(@Nullable MutableLiveData<Integer> duration);
    @Nullable
    public MutableLiveData<Integer> getDuration() {
        return mDuration;
    }

    @NonNull
    public static DialogAcDurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAcDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static DialogAcDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null it supplies layout params. The dialog view is added to root only
        // when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<DialogAcDurationBinding>inflateInternal(inflater, R.layout.dialog_ac_duration, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated()
    public static DialogAcDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attachment, so the inflated root takes no layout params from
        // a container.
        return androidx.databinding.ViewDataBinding.<DialogAcDurationBinding>inflateInternal(inflater, R.layout.dialog_ac_duration, null, false, bindingComponent);
    }
    public static DialogAcDurationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static DialogAcDurationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the library's binding for a view already inflated from dialog_ac_duration to this
        // type.
        return (DialogAcDurationBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_ac_duration);
    }
}
