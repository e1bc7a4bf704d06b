/*
 * Declares the typed view holder for R.layout.activity_virtual_tours_air. It has one public final
 * field per view with an id, filled once through the constructor, plus static inflate and bind
 * factories that delegate to ViewDataBinding. There are no binding variables, so after creation
 * the object serves only as direct access to the views. The concrete subclass supplies the mapping
 * from layout ids to these fields.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;

public abstract class ActivityVirtualToursAirBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBgBottom;

    @NonNull
    public final ImageView ivBgTop;

    /**
     * A ConstraintLayout guideline positions other views and draws nothing itself.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivAirAnim;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView layoutAdd;

    @NonNull
    public final ImageView layoutLow;

    @NonNull
    public final LinearLayout layoutOrder;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final ConstraintLayout llAirCold;

    @NonNull
    public final LinearLayout llTemp;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvHi;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleTemp;

    /**
     * Parameter order must stay in step with the subclass call that casts each array slot.
     * Swapping two parameters of the same type would still compile but bind the wrong view.
     */
    public ActivityVirtualToursAirBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBgBottom, ImageView ivBgTop, Guideline guideline
        , ImageView ivAirAnim, ImageView ivBack, ImageView layoutAdd
        , ImageView layoutLow, LinearLayout layoutOrder, LinearLayout layoutTime
        , ConstraintLayout llAirCold, LinearLayout llTemp, TextView tv1
        , TextView tvClose, TextView tvHi, TextView tvLow
        , TextView tvNum, TextView tvOpen, TextView tvTitle
        , TextView tvTitleTemp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBgBottom = ivBgBottom;
        this.ivBgTop = ivBgTop;
        this.guideline = guideline;
        this.ivAirAnim = ivAirAnim;
        this.ivBack = ivBack;
        this.layoutAdd = layoutAdd;
        this.layoutLow = layoutLow;
        this.layoutOrder = layoutOrder;
        this.layoutTime = layoutTime;
        this.llAirCold = llAirCold;
        this.llTemp = llTemp;
        this.tv1 = tv1;
        this.tvClose = tvClose;
        this.tvHi = tvHi;
        this.tvLow = tvLow;
        this.tvNum = tvNum;
        this.tvOpen = tvOpen;
        this.tvTitle = tvTitle;
        this.tvTitleTemp = tvTitleTemp;
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the returned root view
     * itself.
     */
    @NonNull
    public static ActivityVirtualToursAirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVirtualToursAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVirtualToursAirBinding>inflateInternal(inflater, R.layout.activity_virtual_tours_air, null, false, component);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view.
     */
    @NonNull
    public static ActivityVirtualToursAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is whatever
        // DataBindingUtil.setDefaultComponent last set, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVirtualToursAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVirtualToursAirBinding>inflateInternal(inflater, R.layout.activity_virtual_tours_air, root, attachToRoot, component);
    }

    /**
     * Expects a view inflated from this same layout; the base bind result is cast to this type.
     */
    public static ActivityVirtualToursAirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVirtualToursAirBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVirtualToursAirBinding) ViewDataBinding.bind(component, view, R.layout.activity_virtual_tours_air);
    }
}
