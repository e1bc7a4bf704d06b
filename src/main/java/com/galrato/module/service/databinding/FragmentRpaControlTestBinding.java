/*
 * Declares the typed view references and the two bindable variables for the
 * fragment_rpa_control_test layout, along with the static inflate and bind factories for it. The
 * factories pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the
 * data binding library returns the concrete subclass for that layout. That subclass fills the view
 * fields through this constructor and implements the two setters. viewModel and eventListener are
 * public fields written by those setters and read back by the getters.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.RpaControlFragment;
import com.galrato.module.service.viewmodel.RpaViewModel;

public abstract class FragmentRpaControlTestBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup bochuGroup;

    @NonNull
    public final RadioGroup bochu1Group;

    @NonNull
    public final RadioGroup bochu2Group;

    @NonNull
    public final RadioGroup bochu3Group;

    @NonNull
    public final RadioGroup boruGroup;

    @NonNull
    public final RadioButton boruButton;

    @NonNull
    public final RadioButton chetouButton;

    @NonNull
    public final RadioButton cheweiButton;

    @NonNull
    public final ConstraintLayout bleConnectLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final Button controlActiveButton;

    @NonNull
    public final Button controlButton;

    @NonNull
    public final Button controlEndButton;

    @NonNull
    public final ImageView bleStatusImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final RadioButton leftButton;

    @NonNull
    public final RadioButton left2Button;

    @NonNull
    public final RadioButton left3Button;

    @NonNull
    public final RadioButton noneButton;

    @NonNull
    public final RadioButton none2Button;

    @NonNull
    public final RadioButton none3Button;

    @NonNull
    public final RadioButton rightButton;

    @NonNull
    public final RadioButton right2Button;

    @NonNull
    public final RadioButton right3Button;

    @NonNull
    public final TextView bleStatusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioButton zhongButton;

    @Bindable
    public RpaViewModel viewModel;

    @Bindable
    public RpaControlFragment.ControlActionListener eventListener;

    /**
     * Stores each view under a renamed field, for example boruBotton as boruButton and tvBleStatus
     * as bleStatusText. The subclass must pass the views in exactly this parameter order; many
     * neighbours share a type, such as the RadioButtons, so a swap would compile but bind the
     * wrong view. _localFieldCount is the number of observed fields the subclass tracks.
     */
    public FragmentRpaControlTestBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount,
                                            RadioGroup bochu,
                                            RadioGroup bochu1,
                                            RadioGroup bochu2,
                                            RadioGroup bochu3,
                                            RadioGroup boru,
                                            RadioButton boruBotton,
                                            RadioButton chetou,
                                            RadioButton chewei,
                                            ConstraintLayout clBleConnect,
                                            ConstraintLayout clContent,
                                            ConstraintLayout clTitle,
                                            Button control,
                                            Button controlActive,
                                            Button controlEnd,
                                            ImageView ivBack,
                                            ImageView ivBleStatus,
                                            ImageView ivEdit,
                                            RadioButton left,
                                            RadioButton left2,
                                            RadioButton left3,
                                            RadioButton none,
                                            RadioButton none2,
                                            RadioButton none3,
                                            RadioButton right,
                                            RadioButton right2,
                                            RadioButton right3,
                                            TextView tvBleStatus,
                                            TextView tvTitle,
                                            RadioButton zhong) {
        super(_bindingComponent, _root, _localFieldCount);
        bochuGroup = bochu;
        bochu1Group = bochu1;
        bochu2Group = bochu2;
        bochu3Group = bochu3;
        boruGroup = boru;
        boruButton = boruBotton;
        chetouButton = chetou;
        cheweiButton = chewei;
        bleConnectLayout = clBleConnect;
        contentLayout = clContent;
        titleLayout = clTitle;
        controlButton = control;
        controlActiveButton = controlActive;
        controlEndButton = controlEnd;
        bleStatusImage = ivBleStatus;
        backImage = ivBack;
        editImage = ivEdit;
        leftButton = left;
        left2Button = left2;
        left3Button = left3;
        noneButton = none;
        none2Button = none2;
        none3Button = none3;
        rightButton = right;
        right2Button = right2;
        right3Button = right3;
        bleStatusText = tvBleStatus;
        titleText = tvTitle;
        zhongButton = zhong;
    }

    /**
     * Implemented by the subclass, which decides whether assigning the variable marks bindings
     * dirty.
     */
    public abstract void setViewModel(@Nullable RpaViewModel viewModel);

    public abstract void setEventListener(@Nullable RpaControlFragment.ControlActionListener eventListener);

    @Nullable
    public RpaViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public RpaControlFragment.ControlActionListener getEventListener() {
        return eventListener;
    }

    /**
     * Inflates without a parent, using the default binding component, so the root's layout
     * parameters are not resolved against any container.
     */
    @NonNull
    public static FragmentRpaControlTestBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true the root is added to parent; a non-null parent also supplies
     * layout parameters for the root even when it is not attached.
     */
    @NonNull
    public static FragmentRpaControlTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the library creating this layout's binding class for
     * R.layout.fragment_rpa_control_test.
     */
    @NonNull
    @Deprecated
    public static FragmentRpaControlTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent, @Nullable Object component) {
        return (FragmentRpaControlTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rpa_control_test, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRpaControlTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRpaControlTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rpa_control_test, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_rpa_control_test, using the default binding
     * component.
     */
    public static FragmentRpaControlTestBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of that layout for the lookup to yield this binding type.
     */
    @Deprecated
    public static FragmentRpaControlTestBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRpaControlTestBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rpa_control_test);
    }
}
