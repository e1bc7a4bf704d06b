/*
 * Holds final references to seventeen views of the activity_my_info layout: two CheckBoxes, an
 * EditText, an ImageView, a LinearLayout, a title bar view and twelve TextViews. It also holds two
 * bindable variables, a MineMyInfoViewModel and a MyInfoActivity.ClickHandler listener. The static
 * inflate and bind overloads pass R.layout.activity_my_info to ViewDataBinding, using
 * DataBindingUtil's default component when none is given. Setting the variables is left to
 * abstract setters that a subclass implements, and the views arrive through the constructor.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.MyInfoActivity;
import com.belsaren.tab.minelibrary.model.MineMyInfoViewModel;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {

    /**
     * Two separate CheckBox references; this class enforces no relation between their checked
     * states.
     */
    @NonNull
    public final CheckBox ckFemale;
    @NonNull
    public final CheckBox ckMale;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivHeadimg;
    @NonNull
    public final LinearLayout llHeadView;
    @NonNull
    public final View llTitleBar;
    /**
     * tvLabelOne and tvLabelTwo are filled from the constructor parameters tv5 and tv8, so these
     * field names differ from the parameter names.
     */
    @NonNull
    public final TextView tvLabelOne;
    @NonNull
    public final TextView tvLabelTwo;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvHeadimg;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSelectEdu;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvUserIndustry;
    @NonNull
    public final TextView tvUserInterest;
    /**
     * These fields are public: direct assignment skips the setters, and getViewModel and
     * getEventListener return the fields as stored.
     */
    @Bindable
    public MineMyInfoViewModel mViewModel;
    @Bindable
    public MyInfoActivity.ClickHandler mEventListener;

    /**
     * All seventeen views are positional, so a caller must pass them in exactly this order. Many
     * neighbouring parameters share the TextView type, so a swapped pair would still compile and
     * quietly point fields at the wrong views.
     */
    public ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox ckFamale
            , CheckBox ckMale
            , EditText etName
            , ImageView ivHeadimg
            , LinearLayout llHeadView
            , View llTitleBar
            , TextView tv5
            , TextView tv8
            , TextView tvBirthday
            , TextView tvCity
            , TextView tvHeadimg
            , TextView tvName
            , TextView tvSave
            , TextView tvSelectEdu
            , TextView tvSign
            , TextView tvUserIndustry
            , TextView tvUserInterest) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter ckFamale is stored in ckFemale. The names differ only here and in the two
        // label fields below.
        this.ckFemale = ckFamale;
        this.ckMale = ckMale;
        this.etName = etName;
        this.ivHeadimg = ivHeadimg;
        this.llHeadView = llHeadView;
        this.llTitleBar = llTitleBar;
        this.tvLabelOne = tv5;
        this.tvLabelTwo = tv8;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvHeadimg = tvHeadimg;
        this.tvName = tvName;
        this.tvSave = tvSave;
        this.tvSelectEdu = tvSelectEdu;
        this.tvSign = tvSign;
        this.tvUserIndustry = tvUserIndustry;
        this.tvUserInterest = tvUserInterest;
    }

    @Nullable
    public MyInfoActivity.ClickHandler getEventListener() {
        return mEventListener;
    }

    @Nullable
    public MineMyInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so the subclass decides whether storing a value also schedules a rebind.
     */
    public abstract void setEventListener(@Nullable MyInfoActivity.ClickHandler eventListener);

    public abstract void setViewModel(@Nullable MineMyInfoViewModel viewModel);

    /**
     * Inflates with no parent and attachToRoot false, leaving the caller to place the root, for
     * example through setContentView.
     */
    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
    }

    /**
     * For a view already inflated from activity_my_info; the layout id passed to bind selects the
     * binding class.
     */
    public static ActivityMyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
    }
}
