/*
 * Declares the typed view holder for R.layout.activity_vehicle_reserve. It holds one final field
 * per view the binding code reaches, two bindable variables, and static factories that either
 * inflate the layout or attach to an existing view. Inflate and bind both go through
 * ViewDataBinding, which builds the concrete subclass and fills the view fields through the
 * constructor. The variable setters are abstract, so reading mViewModel or mHandler works here,
 * while writing them and the rebinding that follows is left to the subclass.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.library.widget.wheelview.view.WheelView;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.charge.ChargeReserveActivity;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

public abstract class ActivityVehicleReserveBinding extends ViewDataBinding {

    @NonNull
    public final Button btnReserve;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llEndTime;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvEndTitle;

    @NonNull
    public final TextView tvStartTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivWeekForward;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final WheelView wheelAm;

    @NonNull
    public final WheelView wheelAmEnd;

    @NonNull
    public final WheelView wheelHour;

    @NonNull
    public final WheelView wheelHourEnd;

    @NonNull
    public final WheelView wheelMin;

    @NonNull
    public final WheelView wheelMinEnd;

    /**
     * Supplies the reserveOn and selectedDays LiveData read by the subclass. Assign it through
     * setViewModel, not directly: only the setter marks the binding dirty and requests a rebind.
     */
    @Bindable
    public VehicleChargeViewModel mViewModel;

    /**
     * Receives the close, week and confirm clicks. The subclass reads it at click time, so a null
     * handler makes those clicks do nothing rather than fail.
     */
    @Bindable
    public ChargeReserveActivity.ClickHandler mHandler;

    /**
     * Called by the subclass with views already looked up in the inflated hierarchy.
     * _localFieldCount tells the base class how many observable slots it may register.
     */
    public ActivityVehicleReserveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnReserve, ConstraintLayout clContent, ConstraintLayout clTitle
        , ImageView ivClose, LinearLayout llEndTime, LinearLayout llStartTime
        , TextView tvTip, TextView tvEndTitle, TextView tvStartTitle
        , TextView tvTitle, ImageView ivWeekForward, TextView tvAction
        , WheelView wheelAm, WheelView wheelAmEnd, WheelView wheelHour
        , WheelView wheelHourEnd, WheelView wheelMin, WheelView wheelMinEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReserve = btnReserve;
        this.clContent = clContent;
        this.clTitle = clTitle;
        this.ivClose = ivClose;
        this.llEndTime = llEndTime;
        this.llStartTime = llStartTime;
        this.tvTip = tvTip;
        this.tvEndTitle = tvEndTitle;
        this.tvStartTitle = tvStartTitle;
        this.tvTitle = tvTitle;
        this.ivWeekForward = ivWeekForward;
        this.tvAction = tvAction;
        this.wheelAm = wheelAm;
        this.wheelAmEnd = wheelAmEnd;
        this.wheelHour = wheelHour;
        this.wheelHourEnd = wheelHourEnd;
        this.wheelMin = wheelMin;
        this.wheelMinEnd = wheelMinEnd;
    }

    public abstract void setViewModel(@Nullable VehicleChargeViewModel viewModel);

    @Nullable
    public VehicleChargeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable ChargeReserveActivity.ClickHandler handler);

    @Nullable
    public ChargeReserveActivity.ClickHandler getHandler() {
        return mHandler;
    }

    /**
     * Inflates with no parent, so the root XML element's layout params are not applied until the
     * caller adds the returned view somewhere.
     */
    @NonNull
    public static ActivityVehicleReserveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVehicleReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVehicleReserveBinding>inflateInternal(inflater, R.layout.activity_vehicle_reserve, null, false, component);
    }

    /**
     * With attachToRoot true the inflated view is added to root at once. With false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityVehicleReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVehicleReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVehicleReserveBinding>inflateInternal(inflater, R.layout.activity_vehicle_reserve, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this same layout, for example one set with
     * setContentView, instead of inflating a new one.
     */
    public static ActivityVehicleReserveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleReserveBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVehicleReserveBinding) ViewDataBinding.bind(component, view, R.layout.activity_vehicle_reserve);
    }
}
