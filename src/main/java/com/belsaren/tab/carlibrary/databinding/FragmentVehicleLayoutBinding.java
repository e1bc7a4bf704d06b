/*
 * Declares the data binding for the fragment_vehicle_layout resource. It holds final references to
 * the views of that layout, filled once through the constructor, and two bindable variables: a
 * VehicleViewModel and a VehicleFragment.VehicleActions handler. The inflate overloads inflate
 * R.layout.fragment_vehicle_layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view already inflated from it. Both kinds of factory funnel into overloads that take an
 * explicit component, passing DataBindingUtil's default when none is given. Variables change only
 * through the abstract setters, so the concrete subclass decides how a change is recorded and
 * rebound; the getters just read the stored field back.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galrato.library.widget.Marquee_Textview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.fragment.VehicleFragment;
import com.belsaren.tab.carlibrary.model.VehicleViewModel;

public abstract class FragmentVehicleLayoutBinding extends ViewDataBinding {

    /**
     * Every final view field below is assigned once, by the constructor, from the argument of the
     * same name. Which view each field refers to therefore depends only on the order in which the
     * subclass passes the views, and none can be replaced afterwards.
     */
    @NonNull
    public final RelativeLayout firstRelativeLayout;

    @NonNull
    public final RelativeLayout secondRelativeLayout;

    @NonNull
    public final ConstraintLayout firstConstraintLayout;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final ConstraintLayout thirdConstraintLayout;

    @NonNull
    public final ConstraintLayout fourthConstraintLayout;

    @NonNull
    public final ConstraintLayout fifthConstraintLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final ImageView fifthImageView;

    @NonNull
    public final ImageView sixthImageView;

    @NonNull
    public final ImageView seventhImageView;

    @NonNull
    public final ImageView eighthImageView;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final LinearLayout thirdLinearLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RelativeLayout thirdRelativeLayout;

    @NonNull
    public final LinearLayout fourthLinearLayout;

    @NonNull
    public final LinearLayout fifthLinearLayout;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final TextView eighthTextView;

    @NonNull
    public final TextView ninthTextView;

    @NonNull
    public final Marquee_Textview marqueeTextView;

    @NonNull
    public final TextView tenthTextView;

    @NonNull
    public final TextView eleventhTextView;

    @NonNull
    public final TextView twelfthTextView;

    @NonNull
    public final TextView thirteenthTextView;

    @NonNull
    public final TextView fourteenthTextView;

    @NonNull
    public final TextView fifteenthTextView;

    @NonNull
    public final TextView sixteenthTextView;

    @NonNull
    public final TextView seventeenthTextView;

    @NonNull
    public final TextView eighteenthTextView;

    @NonNull
    public final ConstraintLayout sixthConstraintLayout;

    @NonNull
    public final ConstraintLayout seventhConstraintLayout;

    @NonNull
    public final TextView nineteenthTextView;

    @NonNull
    public final ImageView ninthImageView;

    @NonNull
    public final TextView twentiethTextView;

    @NonNull
    public final TextView twentyFirstTextView;

    @NonNull
    public final TextView twentySecondTextView;

    /**
     * Read back by getVehicleViewModel and meant to be written by the subclass's
     * setVehicleViewModel. Because the field is public, code that assigns it directly skips that
     * setter entirely.
     */
    @Bindable
    public VehicleViewModel vehicleViewModel;

    /**
     * Holds the action handler in the same way; Java leaves it null until something assigns it.
     */
    @Bindable
    public VehicleFragment.VehicleActions vehicleActionHandler;

    public FragmentVehicleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout
        , ConstraintLayout firstConstraintLayout, ConstraintLayout secondConstraintLayout
        , ConstraintLayout thirdConstraintLayout, ConstraintLayout fourthConstraintLayout
        , ConstraintLayout fifthConstraintLayout, FragmentContainerView fragmentContainer, FrameLayout frameLayout
        , ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView
        , ImageView fifthImageView, ImageView sixthImageView, ImageView seventhImageView, ImageView eighthImageView
        , LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, TextView firstTextView
        , LinearLayout thirdLinearLayout, ProgressBar progressBar, RadioButton firstRadioButton
        , RadioButton secondRadioButton, SmartRefreshLayout refreshLayout, RadioGroup radioGroup
        , NestedScrollView nestedScrollView, RelativeLayout thirdRelativeLayout, LinearLayout fourthLinearLayout
        , LinearLayout fifthLinearLayout, TextView secondTextView, TextView thirdTextView, TextView fourthTextView
        , TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView
        , TextView ninthTextView, Marquee_Textview marqueeTextView, TextView tenthTextView
        , TextView eleventhTextView, TextView twelfthTextView, TextView thirteenthTextView
        , TextView fourteenthTextView, TextView fifteenthTextView, TextView sixteenthTextView
        , TextView seventeenthTextView, TextView eighteenthTextView, ConstraintLayout sixthConstraintLayout
        , ConstraintLayout seventhConstraintLayout, TextView nineteenthTextView, ImageView ninthImageView
        , TextView twentiethTextView, TextView twentyFirstTextView, TextView twentySecondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.firstConstraintLayout = firstConstraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.fourthConstraintLayout = fourthConstraintLayout;
        this.fifthConstraintLayout = fifthConstraintLayout;
        this.fragmentContainer = fragmentContainer;
        this.frameLayout = frameLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.sixthImageView = sixthImageView;
        this.seventhImageView = seventhImageView;
        this.eighthImageView = eighthImageView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.firstTextView = firstTextView;
        this.thirdLinearLayout = thirdLinearLayout;
        this.progressBar = progressBar;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.refreshLayout = refreshLayout;
        this.radioGroup = radioGroup;
        this.nestedScrollView = nestedScrollView;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.marqueeTextView = marqueeTextView;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.fourteenthTextView = fourteenthTextView;
        this.fifteenthTextView = fifteenthTextView;
        this.sixteenthTextView = sixteenthTextView;
        this.seventeenthTextView = seventeenthTextView;
        this.eighteenthTextView = eighteenthTextView;
        this.sixthConstraintLayout = sixthConstraintLayout;
        this.seventhConstraintLayout = seventhConstraintLayout;
        this.nineteenthTextView = nineteenthTextView;
        this.ninthImageView = ninthImageView;
        this.twentiethTextView = twentiethTextView;
        this.twentyFirstTextView = twentyFirstTextView;
        this.twentySecondTextView = twentySecondTextView;
    }

    /**
     * Abstract, so the concrete binding chooses how a new model is stored and whether storing it
     * schedules a rebind; null is an accepted value.
     */
    public abstract void setVehicleViewModel(@Nullable VehicleViewModel vehicleViewModel);

    /**
     * Returns whatever the field currently holds, which is null if no model has been set yet.
     */
    @Nullable
    public VehicleViewModel getVehicleViewModel() {
        return (VehicleViewModel) vehicleViewModel;
    }

    /**
     * Same contract as setVehicleViewModel, applied to the action handler; null is accepted.
     */
    public abstract void setVehicleActionHandler(@Nullable VehicleFragment.VehicleActions vehicleActionHandler);

    @Nullable
    public VehicleFragment.VehicleActions getVehicleActionHandler() {
        return (VehicleFragment.VehicleActions) vehicleActionHandler;
    }

    /**
     * Uses DataBindingUtil's default component and no parent. The root is therefore not attached
     * anywhere, and LayoutInflater builds no layout params for it from the XML.
     */
    @NonNull
    public static FragmentVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true, the inflated root is added to parent. With a non-null parent and
     * false, parent only supplies layout params and the caller must add the root itself.
     */
    @NonNull
    public static FragmentVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the overload below. ViewDataBinding.inflateInternal
     * inflates R.layout.fragment_vehicle_layout and returns its binding; a non-null component
     * supplies instance binding adapters.
     */
    @Deprecated
    @NonNull
    public static FragmentVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentVehicleLayoutBinding>inflateInternal(inflater, R.layout.fragment_vehicle_layout, parent, attachToParent, component);
    }

    /**
     * Equivalent to the overload above with a null parent and attachToParent false; the
     * single-argument inflate ends here.
     */
    @Deprecated
    @NonNull
    public static FragmentVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentVehicleLayoutBinding>inflateInternal(inflater, R.layout.fragment_vehicle_layout, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_vehicle_layout, using the default
     * component.
     */
    public static FragmentVehicleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding's protected bind with this layout id. The cast relies on the
     * binding for that layout being this class or a subclass.
     */
    @Deprecated
    public static FragmentVehicleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVehicleLayoutBinding)bind(component, view, R.layout.fragment_vehicle_layout);
    }
}
