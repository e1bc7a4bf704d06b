/*
 * Binds the itinerary-summary detail layout to a TrackDetailViewModel and a fragment click
 * handler. Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of those bits and clears them, re-reads only the
 * LiveData whose bits are set, formats the trip values into text and icon drawables, and pushes
 * them into the views. Click listeners are built once in the constructor and routed by source id
 * through onCallbackClick, which reads mEventListener at click time. The dirty bits are the shared
 * state, and every write to them and the snapshot happen inside synchronized(this).
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so the five ClickHandler instances created in the
 * constructor can call back into onCallbackClick with their own source id.
 */
public class FragmentItinerarySummarDetailBindingImpl extends FragmentItinerarySummarDetailBinding implements ClickHandler.ClickCallback {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array; slots 18 to 33 hold views
        // that are found by id only and get no bound values here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.iv_title_line, 19);
        sViewsWithIds.put(R.id.cl_track_route, 20);
        sViewsWithIds.put(R.id.cl_track_map, 21);
        sViewsWithIds.put(R.id.map_view, 22);
        sViewsWithIds.put(R.id.cl_track_data, 23);
        sViewsWithIds.put(R.id.tv_data_title, 24);
        sViewsWithIds.put(R.id.cl_data_1, 25);
        sViewsWithIds.put(R.id.tv_mileage_title, 26);
        sViewsWithIds.put(R.id.tv_time_title, 27);
        sViewsWithIds.put(R.id.tv_average_title, 28);
        sViewsWithIds.put(R.id.tv_max_title, 29);
        sViewsWithIds.put(R.id.cl_data_2, 30);
        sViewsWithIds.put(R.id.tv_start_soc_title, 31);
        sViewsWithIds.put(R.id.tv_end_soc_title, 32);
        sViewsWithIds.put(R.id.tv_cost_soc_title, 33);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * Each listener wraps this binding with a fixed source id from one to five. They are created
     * once and attached to the image views only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener sourceOneListener;
    @Nullable
    private final android.view.View.OnClickListener sourceThreeListener;
    @Nullable
    private final android.view.View.OnClickListener sourceTwoListener;
    @Nullable
    private final android.view.View.OnClickListener sourceFourListener;
    @Nullable
    private final android.view.View.OnClickListener sourceFiveListener;

    public FragmentItinerarySummarDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array: slot 0 is the root ScrollView, the views whose
        // tags are cleared below fill the next slots, and 18 to 33 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentItinerarySummarDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots (0 to 3) used by updateLiveDataRegistration and
        // onFieldChange. The casts must follow the superclass constructor's parameter order, each
        // taking the view from its slot.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.amap.api.maps.TextureMapView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing the tags after mapping leaves these views with no tag, so the markers used to
        // find them don't remain visible through View.getTag().
        this.ivBack.setTag(null);
        this.ivTrackLine.setTag(null);
        this.ivTrackMoving.setTag(null);
        this.ivTrackSatellite.setTag(null);
        this.ivTrackStart.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvAddressEnd.setTag(null);
        this.tvAddressStart.setTag(null);
        this.tvAverage.setTag(null);
        this.tvCostSoc.setTag(null);
        this.tvEndSoc.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvLicense.setTag(null);
        this.tvMax.setTag(null);
        this.tvMileage.setTag(null);
        this.tvStartSoc.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        sourceOneListener = new ClickHandler(this, 1);
        sourceThreeListener = new ClickHandler(this, 3);
        sourceTwoListener = new ClickHandler(this, 2);
        sourceFourListener = new ClickHandler(this, 4);
        sourceFiveListener = new ClickHandler(this, 5);
        // Must run after the listeners exist, because the first executeBindings pass attaches them
        // under the 0x40 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit and is part of every mask tested in executeBindings,
                // so the next pass recomputes all values and attaches the click listeners.
                // Assigning instead of OR-ing replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        // Schedules a pass of executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits of a rebind that was requested but has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout doesn't declare, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            // A value of the wrong type for this id fails the cast with a ClassCastException.
            setEventListener((com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.TrackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment.ClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // 0x10 is outside the 0x6f mask, so a new listener changes no view values. Clicks
            // still use it because onCallbackClick reads mEventListener when the click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.TrackDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every value mask (0x61, 0x62, 0x64, 0x68), so a new view model makes the
            // next pass re-read and re-register all four LiveData fields, or drop them if it is
            // null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // trackTitle, 1 trackItem, 2 loading, 3 editing. Unknown slots return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onLicenseChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTrackListBeanChanged((androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean>) object, fieldId);
            case 2 :
                return onLineVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSatelliteDisplayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLicenseChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicense, int fieldId) {
        // Only BR._all, meaning the whole value changed, marks bit 0x1 dirty; returning true tells
        // the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTrackListBeanChanged(androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> ViewModelTrackListBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects the track-item block and the eleven trip text views it
                    // feeds.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLineVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLineVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects the line-icon block.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSatelliteDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSatelliteDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 selects the satellite-icon block.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLicenseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicense = null;
        com.galrato.basemodule.data.network.model.TrackListBean.ListBean viewModelTrackListBeanGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> viewModelTrackListBean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLineVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSatelliteDisplay = null;
        com.galrato.module.service.viewmodel.TrackDetailViewModel viewModel = mViewModel;
        double orderInfoSpeed = 0.0;
        int orderInfoStartSocCarzone = 0;
        long orderInfoTravelDuration = 0L;
        int orderInfoEndSocCarzone = 0;
        double orderInfoTravelDistance = 0.0;
        java.lang.String viewModelTrackStartTimeOrderInfoEndGetOrderId = null;
        double orderInfoOilConsume = 0.0;
        java.lang.String orderInfoEnergy = null;
        java.lang.String orderInfoEndAddress = null;
        android.graphics.drawable.Drawable viewModelLineVisibleBooleanDrawableIvTrackLineAndroidDrawableServiceIconTrackLineOnIvTrackLineAndroidDrawableServiceIconTrackLineOff = null;
        java.lang.String orderInfoStartAddress = null;
        android.graphics.drawable.Drawable viewModelSatelliteDisplayBooleanDrawableIvTrackSatelliteAndroidDrawableServiceIconTrackSatelliteOnIvTrackSatelliteAndroidDrawableServiceIconTrackSatelliteOff = null;
        java.lang.String trackFormatterFormatEndTimeViewModelTrackListBeanGetValue = null;
        java.lang.String trackFormatterFormatStartTimeViewModelTrackListBeanGetValue = null;
        java.lang.String trackFormatterFormatSocOrderInfoEnergy = null;
        java.lang.String trackFormatterFormatSocStrStartSocCarzoneJavaLangIntegerToString2 = null;
        java.lang.String trackFormatterFormatSpeedStrTravelDistanceJavaLangStringFormat0Float3 = null;
        java.lang.String trackFormatterFormatSocStrEndSocCarzoneJavaLangIntegerToString4 = null;
        java.lang.String trackFormatterFormatMileageStrOilConsumeJavaLangStringFormat0Float5 = null;
        java.lang.String trackFormatterFormatDurationStrTravelDurationJavaLangStringValueOf6 = null;

        // 0x6f is the union of the four value masks. It leaves out 0x10, so a change to the
        // listener alone skips all value work.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: a new trackTitle value sets 0x1. 0x1 & 0x61 is nonzero, while 0x1 & 0x62,
            // 0x64 and 0x68 are all zero, so only this block and the tvLicense update below run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.license
                        viewModelLicense = viewModel.trackTitle;
                    }
                    // Runs even when viewModelLicense is null; passing null drops any observer
                    // left on slot 0 from an earlier view model.
                    updateLiveDataRegistration(0, viewModelLicense);


                    if (viewModelLicense != null) {
                        // read viewModel.license.getValue()
                        viewModelLicenseGetValue = viewModelLicense.getValue();
                    }
            }
            // Numbers are turned into text before formatting. Doubles go through %.0f, which
            // rounds to a whole number in the default locale (42.6 becomes "43"). The ints and the
            // duration long are written as plain decimal text. The start and end time formatters
            // get the whole item, which may be null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackListBean
                        viewModelTrackListBean = viewModel.trackItem;
                    }
                    updateLiveDataRegistration(1, viewModelTrackListBean);


                    if (viewModelTrackListBean != null) {
                        // read viewModel.trackListBean.getValue()
                        viewModelTrackListBeanGetValue = viewModelTrackListBean.getValue();
                    }


                    // If the track item or its value is null, the numbers stay 0 and the addresses
                    // and energy stay null, so the formatters below still run and receive "0"
                    // strings or null.
                    if (viewModelTrackListBeanGetValue != null) {
                        // read averageSpeed
                        orderInfoSpeed = viewModelTrackListBeanGetValue.getAverageSpeed();
                        // read endSoc
                        orderInfoStartSocCarzone = viewModelTrackListBeanGetValue.getEndSoc();
                        // read startAddress
                        orderInfoStartAddress = viewModelTrackListBeanGetValue.getStartAddress();
                        // read speedMax
                        orderInfoTravelDistance = viewModelTrackListBeanGetValue.getSpeedMax();
                        // read startSoc
                        orderInfoEndSocCarzone = viewModelTrackListBeanGetValue.getStartSoc();
                        // read drivingMileage
                        orderInfoOilConsume = viewModelTrackListBeanGetValue.getDrivingMileage();
                        // read drivingTime
                        orderInfoTravelDuration = viewModelTrackListBeanGetValue.getDrivingTime();
                        // read energy
                        orderInfoEnergy = viewModelTrackListBeanGetValue.getEnergy();
                        // read endAddress
                        orderInfoEndAddress = viewModelTrackListBeanGetValue.getEndAddress();
                    }
                    // read TrackFormatter.formatEndTime(viewModel.trackListBean.getValue())
                    trackFormatterFormatEndTimeViewModelTrackListBeanGetValue = com.galrato.module.service.ui.track.TrackFormatter.formatEndTime(viewModelTrackListBeanGetValue);
                    // read TrackFormatter.formatStartTime(viewModel.trackListBean.getValue())
                    trackFormatterFormatStartTimeViewModelTrackListBeanGetValue = com.galrato.module.service.ui.track.TrackFormatter.formatStartTime(viewModelTrackListBeanGetValue);
                    // read (String.format("%.0f", orderInfoSpeed))
                    java.lang.String strSpeedJavaLangStringFormat0Float1 = (java.lang.String.format("%.0f", orderInfoSpeed));
                    // read (Integer.toString(orderInfoStartSocCarzone))
                    java.lang.String strStartSocCarzoneJavaLangIntegerToString2 = (java.lang.Integer.toString(orderInfoStartSocCarzone));
                    // read (String.format("%.0f", orderInfoTravelDistance))
                    java.lang.String strTravelDistanceJavaLangStringFormat0Float3 = (java.lang.String.format("%.0f", orderInfoTravelDistance));
                    // read (Integer.toString(orderInfoEndSocCarzone))
                    java.lang.String strEndSocCarzoneJavaLangIntegerToString4 = (java.lang.Integer.toString(orderInfoEndSocCarzone));
                    // read (String.format("%.0f", orderInfoOilConsume))
                    java.lang.String strOilConsumeJavaLangStringFormat0Float5 = (java.lang.String.format("%.0f", orderInfoOilConsume));
                    // read (String.valueOf(orderInfoTravelDuration))
                    java.lang.String strTravelDurationJavaLangStringValueOf6 = (java.lang.String.valueOf(orderInfoTravelDuration));
                    // read TrackFormatter.formatSoc(orderInfoEnergy)
                    trackFormatterFormatSocOrderInfoEnergy = com.galrato.module.service.ui.track.TrackFormatter.formatSoc(orderInfoEnergy);
                    // read TrackFormatter.formatSpeed(strSpeedJavaLangStringFormat0Float1)
                    viewModelTrackStartTimeOrderInfoEndGetOrderId = com.galrato.module.service.ui.track.TrackFormatter.formatSpeed(strSpeedJavaLangStringFormat0Float1);
                    // read TrackFormatter.formatSoc(strStartSocCarzoneJavaLangIntegerToString2)
                    trackFormatterFormatSocStrStartSocCarzoneJavaLangIntegerToString2 = com.galrato.module.service.ui.track.TrackFormatter.formatSoc(strStartSocCarzoneJavaLangIntegerToString2);
                    // read TrackFormatter.formatSpeed(strTravelDistanceJavaLangStringFormat0Float3)
                    trackFormatterFormatSpeedStrTravelDistanceJavaLangStringFormat0Float3 = com.galrato.module.service.ui.track.TrackFormatter.formatSpeed(strTravelDistanceJavaLangStringFormat0Float3);
                    // read TrackFormatter.formatSoc(strEndSocCarzoneJavaLangIntegerToString4)
                    trackFormatterFormatSocStrEndSocCarzoneJavaLangIntegerToString4 = com.galrato.module.service.ui.track.TrackFormatter.formatSoc(strEndSocCarzoneJavaLangIntegerToString4);
                    // read TrackFormatter.formatMileage(strOilConsumeJavaLangStringFormat0Float5)
                    trackFormatterFormatMileageStrOilConsumeJavaLangStringFormat0Float5 = com.galrato.module.service.ui.track.TrackFormatter.formatMileage(strOilConsumeJavaLangStringFormat0Float5);
                    // read TrackFormatter.formatDuration(strTravelDurationJavaLangStringValueOf6)
                    trackFormatterFormatDurationStrTravelDurationJavaLangStringValueOf6 = com.galrato.module.service.ui.track.TrackFormatter.formatDuration(strTravelDurationJavaLangStringValueOf6);
            }
            // Picks the line-toggle icon from viewModel.loading.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lineVisible
                        viewModelLineVisible = viewModel.loading;
                    }
                    // Registers slot 2 so a new loading value reaches onLineVisibleChanged and
                    // sets 0x4.
                    updateLiveDataRegistration(2, viewModelLineVisible);


                    java.lang.Boolean viewModelLineVisibleGetValue = null;
                    if (viewModelLineVisible != null) {
                        // read viewModel.lineVisible.getValue()
                        viewModelLineVisibleGetValue = viewModelLineVisible.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset value shows the off
                    // icon.
                    boolean viewModelLineVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLineVisibleGetValue);
                // The 0x400 and 0x200 bits go only into the local dirtyFlags copy; mDirtyFlags is
                // not changed here.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelLineVisibleBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.lineVisible.getValue() ? service_icon_track_line_on : service_icon_track_line_off
                    viewModelLineVisibleBooleanDrawableIvTrackLineAndroidDrawableServiceIconTrackLineOnIvTrackLineAndroidDrawableServiceIconTrackLineOff = ((viewModelLineVisibleBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTrackLine.getContext(), R.drawable.service_icon_track_line_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTrackLine.getContext(), R.drawable.service_icon_track_line_off)));
            }
            // Picks the satellite-toggle icon from viewModel.editing, with the same null handling
            // as the line icon.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.satelliteDisplay
                        viewModelSatelliteDisplay = viewModel.editing;
                    }
                    updateLiveDataRegistration(3, viewModelSatelliteDisplay);


                    java.lang.Boolean viewModelSatelliteDisplayGetValue = null;
                    if (viewModelSatelliteDisplay != null) {
                        // read viewModel.satelliteDisplay.getValue()
                        viewModelSatelliteDisplayGetValue = viewModelSatelliteDisplay.getValue();
                    }


                    // A null value unboxes to false, so the satellite off icon is used.
                    boolean viewModelSatelliteDisplayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSatelliteDisplayGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelSatelliteDisplayBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.satelliteDisplay.getValue() ? service_icon_track_satellite_on : service_icon_track_satellite_off
                    viewModelSatelliteDisplayBooleanDrawableIvTrackSatelliteAndroidDrawableServiceIconTrackSatelliteOnIvTrackSatelliteAndroidDrawableServiceIconTrackSatelliteOff = ((viewModelSatelliteDisplayBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTrackSatellite.getContext(), R.drawable.service_icon_track_satellite_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTrackSatellite.getContext(), R.drawable.service_icon_track_satellite_off)));
            }
        }
        // Listeners are attached only when 0x40 is set, which means after invalidateAll.
        // setEventListener does not reattach them and does not need to.
        if ((dirtyFlags & 0x40L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivBack, sourceOneListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivTrackLine, sourceThreeListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivTrackMoving, sourceFiveListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivTrackSatellite, sourceFourListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivTrackStart, sourceTwoListener);
        }
        // Each icon is applied under the same mask as the block that computed it, so the drawable
        // passed is the one just chosen and not the initial null.
        if ((dirtyFlags & 0x64L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setImageRes(this.ivTrackLine, viewModelLineVisibleBooleanDrawableIvTrackLineAndroidDrawableServiceIconTrackLineOnIvTrackLineAndroidDrawableServiceIconTrackLineOff);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setImageRes(this.ivTrackSatellite, viewModelSatelliteDisplayBooleanDrawableIvTrackSatelliteAndroidDrawableServiceIconTrackSatelliteOnIvTrackSatelliteAndroidDrawableServiceIconTrackSatelliteOff);
        }
        // tvAverage gets averageSpeed, tvMax speedMax, tvMileage drivingMileage, tvTime
        // drivingTime, tvStartSoc startSoc, tvEndSoc endSoc and tvCostSoc energy, each through its
        // TrackFormatter method. The addresses are set as read, possibly null.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressEnd, orderInfoEndAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressStart, orderInfoStartAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAverage, viewModelTrackStartTimeOrderInfoEndGetOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCostSoc, trackFormatterFormatSocOrderInfoEnergy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndSoc, trackFormatterFormatSocStrStartSocCarzoneJavaLangIntegerToString2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, trackFormatterFormatEndTimeViewModelTrackListBeanGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMax, trackFormatterFormatSpeedStrTravelDistanceJavaLangStringFormat0Float3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileage, trackFormatterFormatMileageStrOilConsumeJavaLangStringFormat0Float5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartSoc, trackFormatterFormatSocStrEndSocCarzoneJavaLangIntegerToString4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, trackFormatterFormatStartTimeViewModelTrackListBeanGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, trackFormatterFormatDurationStrTravelDurationJavaLangStringValueOf6);
        }
        // tvLicense shows the current trackTitle value, or null when there is no view model or no
        // value.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicense, viewModelLicenseGetValue);
        }
    }

    /**
     * Routes a click by the id its ClickHandler got in the constructor: 1 back image, 2 start
     * image, 3 line image, 4 satellite image, 5 moving image. While mEventListener is null, clicks
     * are dropped.
     */
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean eventListenerJavaLangObjectNull = false;
                // Read once into a local, so the null check and the call use the same reference
                // even if setEventListener runs in between.
                com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment.ClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // Passes the clicked view on to the handler.
                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean eventListenerJavaLangObjectNull = false;
                com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment.ClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // Calls the handler without the clicked view.
                    eventListener.onFitTrack();
                }
                break;
            }
            case 3: {
                boolean eventListenerJavaLangObjectNull = false;
                com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment.ClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // Calls the handler without the clicked view; the icon changes only if the
                    // view model's LiveData changes afterwards.
                    eventListener.onToggleVisibility();
                }
                break;
            }
            case 4: {
                boolean eventListenerJavaLangObjectNull = false;
                com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment.ClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onToggleMapType();
                }
                break;
            }
            case 5: {
                boolean eventListenerJavaLangObjectNull = false;
                com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment.ClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // Passes the clicked view on to the handler.
                    eventListener.onNavigateToMove(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
