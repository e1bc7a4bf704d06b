/*
 * Keeps the track detail screen's views in step with a TrackDetailViewModel and forwards five
 * image-button clicks to a TrackDetailFragment.ClickHandler. Setters and LiveData change callbacks
 * only OR bits into mDirtyFlags under the instance lock and then request a rebind. executeBindings
 * later takes and clears those bits, re-reads only the affected LiveData, formats track values
 * through TrackFormatter and writes text and drawables into the views. Four view-model LiveData
 * fields are observed through local field slots 0 to 3. Click listeners are attached only on a
 * full invalidation and look up the event listener each time a click arrives.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.track.TrackDetailFragment;
import com.galrato.module.service.viewmodel.TrackDetailViewModel;

/**
 * Serves as the ClickCallback for the five ClickHandler listeners it creates; each listener
 * carries a source id from 1 to 5 that _internalCallbackOnClick turns into one ClickHandler method
 * call.
 */
public class FragmentTrackDetailBindingImpl extends FragmentTrackDetailBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no binding expression to its fixed slot in the bindings
     * array; these take slots 18 to 33, leaving 0 for the root and 1 to 17 for the views that have
     * bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Like the other mCallback fields, this is built once in the constructor and reused on every
     * full rebind; the digit in the name is the source id it passes to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Public entry used when the layout is inflated or bound: mapBindings walks the root view and
     * fills a 34-slot array, indices 0 to 33, that the private constructor unpacks.
     */
    public FragmentTrackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentTrackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one observer slot for each view-model LiveData read
        // in executeBindings, followed by every bindings slot cast to its view type.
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
        // Clearing the tags removes the layout markers that mapBindings used to find these views;
        // setRootTag at the end then stores this binding on the root.
        this.ivBack.setTag(null);
        this.ivTrackLine.setTag(null);
        this.ivTrackMoving.setTag(null);
        this.ivTrackSatellite.setTag(null);
        this.ivTrackStart.setTag(null);
        // The ScrollView root is not passed to the base constructor, so this class keeps its own
        // reference.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback5 = new callback.ClickHandler(this, 5);
        // Each id given here must match a case in _internalCallbackOnClick, otherwise clicks on
        // that view do nothing.
        mCallback1 = new callback.ClickHandler(this, 1);
        mCallback2 = new callback.ClickHandler(this, 2);
        mCallback3 = new callback.ClickHandler(this, 3);
        mCallback4 = new callback.ClickHandler(this, 4);
        // Runs last so every field above is set before the first rebind is requested; it replaces
        // the initial -1 flags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 means rebind everything: every mask tested in executeBindings contains
                // it. Other bits are 0x1 title text, 0x2 track bean, 0x4 line toggle, 0x8
                // satellite toggle, 0x10 event listener and 0x20 view model. This is an
                // assignment, not an OR, so pending bits are dropped because 0x40 covers them.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including one a setter set before the pending rebind ran, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable set by BR id to its typed setter and returns false for any other id,
     * leaving state untouched; a value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((TrackDetailFragment.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TrackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable TrackDetailFragment.ClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Bit 0x10 is not in any mask tested in executeBindings, so a new listener updates no
            // views; the click cases read this.eventListener when a click happens, so the new
            // listener takes effect on the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TrackDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-LiveData mask, so a new view model makes executeBindings
            // re-read all four LiveData values and move the observers to the new model's LiveData;
            // with null it unregisters them and leaves null text, the TrackFormatter output for
            // zero values, and the off drawables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base binding when the LiveData registered in slot localFieldId changes; the
     * casts match the registration order in executeBindings, slots 0 to 3, and returning true asks
     * for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelLicenseChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelTrackListBeanChange((androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean>) object, fieldId);
            case 2 :
                return onViewModelLineVisibleChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onViewModelSatelliteDisplayChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks only bit 0x1, so the next rebind re-reads just the title LiveData and tvLicense;
     * notifications carrying any other field id are ignored and return false.
     */
    private boolean onViewModelLicenseChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicense, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next rebind reformat all eleven track texts together.
     */
    private boolean onViewModelTrackListBeanChange(androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> ViewModelTrackListBean, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the line toggle drawable.
     */
    private boolean onViewModelLineVisibleChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLineVisible, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the satellite toggle drawable.
     */
    private boolean onViewModelSatelliteDisplayChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSatelliteDisplay, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs only when its mask hits the snapshot, so unrelated views are left alone; for
     * example, a satellite change alone (0x8) passes the outer 0x6f test and the 0x68 tests but
     * skips the text, line and click blocks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock means a change arriving during this pass sets
        // fresh bits that are kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLicense = null;
        com.galrato.basemodule.data.network.model.TrackListBean.ListBean viewModelTrackListBean = null;
        android.graphics.drawable.Drawable viewModelLineVisibleShowLineOnViewModelLineVisibleShowLineOff = null;
        // Read once into a local so every block in this pass sees the same view model even if
        // setViewModel runs meanwhile.
        com.galrato.module.service.viewmodel.TrackDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelTrackListBeanEndAddress = null;
        java.lang.String viewModelTrackListBeanEnergy = null;
        java.lang.String viewModelTrackListBeanDrivingTime = null;
        java.lang.String viewModelTrackListBeanAverageSpeed = null;
        java.lang.String viewModelTrackListBeanSpeedMax = null;
        android.graphics.drawable.Drawable viewModelSatelliteDisplayShowSatelliteOnViewModelSatelliteDisplayShowSatelliteOff = null;
        java.lang.String viewModelTrackListBeanStartSoc = null;
        java.lang.String viewModelTrackListBeanEndSoc = null;
        java.lang.String viewModelTrackListBeanEndTime = null;
        java.lang.String viewModelTrackListBeanStartTime = null;
        java.lang.String viewModelTrackListBeanStartAddress = null;
        java.lang.String viewModelTrackListBeanDrivingMileage = null;
        boolean viewModelLineVisible = false;
        boolean viewModelSatelliteDisplay = false;

        // 0x6f is every LiveData and view model bit plus 0x40; only 0x10 is left out, so an event
        // listener change alone skips all reading.
        if ((dirtyFlags & 0x6fL) != 0) {



            // tvLicense shows the view model's trackTitle LiveData, observed in slot 0; if
            // viewModel is still null, the LiveData stays null and tvLicense gets null text.
            if ((dirtyFlags & 0x61L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.String> viewModelLicenseLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.license
                        viewModelLicenseLiveData = viewModel.trackTitle;
                    }
                    // Registering the current LiveData in slot 0 observes it and drops any
                    // observer on a LiveData the slot held before; a null LiveData only drops it.
                    updateLiveDataRegistration(0, viewModelLicenseLiveData);

                    if (viewModelLicenseLiveData != null) {
                        viewModelLicense = viewModelLicenseLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    androidx.lifecycle.LiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> viewModelTrackListBeanLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.trackListBean
                        viewModelTrackListBeanLiveData = viewModel.trackItem;
                    }
                    // Slot 1 must stay in step with case 1 of onFieldChange, which casts the
                    // object to the track bean LiveData.
                    updateLiveDataRegistration(1, viewModelTrackListBeanLiveData);

                    // getValue can return null before the LiveData is first set; the code below
                    // then formats defaults.
                    if (viewModelTrackListBeanLiveData != null) {
                        viewModelTrackListBean = viewModelTrackListBeanLiveData.getValue();
                    }


                    // These raw-number holders keep 0 if the bean is null. For example,
                    // averageSpeed 45.6 becomes "46" through String.format with "%.0f" (half-up
                    // rounding, default locale) and is then passed to TrackFormatter.formatSpeed.
                    double viewModelTrackListBeanAverageSpeedJavaLangObjectNullDouble = 0.0;
                    java.lang.String viewModelTrackListBeanAverageSpeedText = null;
                    int viewModelTrackListBeanEndSocJavaLangObjectNullInt = 0;
                    double viewModelTrackListBeanSpeedMaxJavaLangObjectNullDouble = 0.0;
                    java.lang.String viewModelTrackListBeanSpeedMaxText = null;
                    int viewModelTrackListBeanStartSocJavaLangObjectNullInt = 0;
                    double viewModelTrackListBeanDrivingMileageJavaLangObjectNullDouble = 0.0;
                    java.lang.String viewModelTrackListBeanDrivingMileageText = null;
                    long viewModelTrackListBeanDrivingTimeJavaLangObjectNullLong = 0;


                    // read com.galrato.module.service.ui.track.TrackFormatter.formatEndTime(viewModel.trackListBean)
                    viewModelTrackListBeanEndTime = com.galrato.module.service.ui.track.TrackFormatter.formatEndTime(viewModelTrackListBean);
                    // read com.galrato.module.service.ui.track.TrackFormatter.formatStartTime(viewModel.trackListBean)
                    viewModelTrackListBeanStartTime = com.galrato.module.service.ui.track.TrackFormatter.formatStartTime(viewModelTrackListBean);


                    // With a null bean the getters are skipped. Start and end SOC become "0" via
                    // Integer.toString, speeds and mileage "0" via "%.0f", and driving time "0"
                    // via String.valueOf, while addresses and energy stay null. All of these still
                    // pass through TrackFormatter, and the two time formatters receive the null
                    // bean itself.
                    if (viewModelTrackListBean != null) {
                        // read viewModel.trackListBean.averageSpeed
                        viewModelTrackListBeanAverageSpeedJavaLangObjectNullDouble = viewModelTrackListBean.getAverageSpeed();
                        // read viewModel.trackListBean.endSoc
                        viewModelTrackListBeanEndSocJavaLangObjectNullInt = viewModelTrackListBean.getEndSoc();
                        // read viewModel.trackListBean.startAddress
                        viewModelTrackListBeanStartAddress = viewModelTrackListBean.getStartAddress();
                        // read viewModel.trackListBean.speedMax
                        viewModelTrackListBeanSpeedMaxJavaLangObjectNullDouble = viewModelTrackListBean.getSpeedMax();
                        // read viewModel.trackListBean.startSoc
                        viewModelTrackListBeanStartSocJavaLangObjectNullInt = viewModelTrackListBean.getStartSoc();
                        // read viewModel.trackListBean.drivingMileage
                        viewModelTrackListBeanDrivingMileageJavaLangObjectNullDouble = viewModelTrackListBean.getDrivingMileage();
                        // read viewModel.trackListBean.drivingTime
                        viewModelTrackListBeanDrivingTimeJavaLangObjectNullLong = viewModelTrackListBean.getDrivingTime();
                        // read viewModel.trackListBean.energy
                        viewModelTrackListBeanEnergy = viewModelTrackListBean.getEnergy();
                        // read viewModel.trackListBean.endAddress
                        viewModelTrackListBeanEndAddress = viewModelTrackListBean.getEndAddress();
                    }


                    // read String.format("%.0f", viewModel.trackListBean.averageSpeed)
                    viewModelTrackListBeanAverageSpeedText = java.lang.String.format("%.0f", viewModelTrackListBeanAverageSpeedJavaLangObjectNullDouble);
                    // read Integer.toString(viewModel.trackListBean.endSoc)
                    viewModelTrackListBeanEndSoc = java.lang.Integer.toString(viewModelTrackListBeanEndSocJavaLangObjectNullInt);
                    // read String.format("%.0f", viewModel.trackListBean.speedMax)
                    viewModelTrackListBeanSpeedMaxText = java.lang.String.format("%.0f", viewModelTrackListBeanSpeedMaxJavaLangObjectNullDouble);
                    // read Integer.toString(viewModel.trackListBean.startSoc)
                    viewModelTrackListBeanStartSoc = java.lang.Integer.toString(viewModelTrackListBeanStartSocJavaLangObjectNullInt);
                    // read String.format("%.0f", viewModel.trackListBean.drivingMileage)
                    viewModelTrackListBeanDrivingMileageText = java.lang.String.format("%.0f", viewModelTrackListBeanDrivingMileageJavaLangObjectNullDouble);
                    // read String.valueOf(viewModel.trackListBean.drivingTime)
                    viewModelTrackListBeanDrivingTime = java.lang.String.valueOf(viewModelTrackListBeanDrivingTimeJavaLangObjectNullLong);


                    // read com.galrato.module.service.ui.track.TrackFormatter.formatSoc(viewModel.trackListBean.energy)
                    viewModelTrackListBeanEnergy = com.galrato.module.service.ui.track.TrackFormatter.formatSoc(viewModelTrackListBeanEnergy);
                    // read com.galrato.module.service.ui.track.TrackFormatter.formatSpeed(viewModel.trackListBean.averageSpeed)
                    viewModelTrackListBeanAverageSpeed = com.galrato.module.service.ui.track.TrackFormatter.formatSpeed(viewModelTrackListBeanAverageSpeedText);
                    // read com.galrato.module.service.ui.track.TrackFormatter.formatSoc(viewModel.trackListBean.endSoc)
                    viewModelTrackListBeanEndSoc = com.galrato.module.service.ui.track.TrackFormatter.formatSoc(viewModelTrackListBeanEndSoc);
                    // read com.galrato.module.service.ui.track.TrackFormatter.formatSpeed(viewModel.trackListBean.speedMax)
                    viewModelTrackListBeanSpeedMax = com.galrato.module.service.ui.track.TrackFormatter.formatSpeed(viewModelTrackListBeanSpeedMaxText);
                    // read com.galrato.module.service.ui.track.TrackFormatter.formatSoc(viewModel.trackListBean.startSoc)
                    viewModelTrackListBeanStartSoc = com.galrato.module.service.ui.track.TrackFormatter.formatSoc(viewModelTrackListBeanStartSoc);
                    // read com.galrato.module.service.ui.track.TrackFormatter.formatMileage(viewModel.trackListBean.drivingMileage)
                    viewModelTrackListBeanDrivingMileage = com.galrato.module.service.ui.track.TrackFormatter.formatMileage(viewModelTrackListBeanDrivingMileageText);
                    // read com.galrato.module.service.ui.track.TrackFormatter.formatDuration(viewModel.trackListBean.drivingTime)
                    viewModelTrackListBeanDrivingTime = com.galrato.module.service.ui.track.TrackFormatter.formatDuration(viewModelTrackListBeanDrivingTime);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // The line toggle icon follows the view model's loading LiveData, observed in
                    // slot 2.
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLineVisibleLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.lineVisible
                        viewModelLineVisibleLiveData = viewModel.loading;
                    }
                    updateLiveDataRegistration(2, viewModelLineVisibleLiveData);

                    // safeUnbox turns a null LiveData value into false instead of throwing, so a
                    // missing value picks the line-off drawable.
                    viewModelLineVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLineVisibleLiveData != null ? viewModelLineVisibleLiveData.getValue() : null);

                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelLineVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.lineVisible ? @drawable/service_icon_track_line_on : @drawable/service_icon_track_line_off
                    viewModelLineVisibleShowLineOnViewModelLineVisibleShowLineOff = viewModelLineVisible ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTrackLine.getContext(), R.drawable.service_icon_track_line_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTrackLine.getContext(), R.drawable.service_icon_track_line_off);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // The satellite toggle icon follows the view model's editing LiveData in slot
                    // 3, unboxed the same way, so a missing value shows the satellite-off
                    // drawable.
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSatelliteDisplayLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.satelliteDisplay
                        viewModelSatelliteDisplayLiveData = viewModel.editing;
                    }
                    updateLiveDataRegistration(3, viewModelSatelliteDisplayLiveData);

                    viewModelSatelliteDisplay = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSatelliteDisplayLiveData != null ? viewModelSatelliteDisplayLiveData.getValue() : null);

                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelSatelliteDisplay) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.satelliteDisplay ? @drawable/service_icon_track_satellite_on : @drawable/service_icon_track_satellite_off
                    viewModelSatelliteDisplayShowSatelliteOnViewModelSatelliteDisplayShowSatelliteOff = viewModelSatelliteDisplay ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTrackSatellite.getContext(), R.drawable.service_icon_track_satellite_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTrackSatellite.getContext(), R.drawable.service_icon_track_satellite_off);
            }
        }
        // Only a full invalidation reaches this block; the listener objects never change, so they
        // need no reattaching afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivBack, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivTrackLine, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivTrackMoving, mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivTrackSatellite, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivTrackStart, mCallback2);
        }
        // The drawable is applied when its own flag, the view model bit or a full invalidation is
        // set; it was resolved with the image view's own context.
        if ((dirtyFlags & 0x64L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setImageRes(this.ivTrackLine, viewModelLineVisibleShowLineOnViewModelLineVisibleShowLineOff);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setImageRes(this.ivTrackSatellite, viewModelSatelliteDisplayShowSatelliteOnViewModelSatelliteDisplayShowSatelliteOff);
        }
        // All eleven track texts are written together whenever the bean, the view model or a full
        // invalidation is flagged, even if only one value changed.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressEnd, viewModelTrackListBeanEndAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressStart, viewModelTrackListBeanStartAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAverage, viewModelTrackListBeanAverageSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCostSoc, viewModelTrackListBeanEnergy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndSoc, viewModelTrackListBeanEndSoc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, viewModelTrackListBeanEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMax, viewModelTrackListBeanSpeedMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileage, viewModelTrackListBeanDrivingMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartSoc, viewModelTrackListBeanStartSoc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, viewModelTrackListBeanStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTrackListBeanDrivingTime);
        }
        // tvLicense updates on bit 0x1, a new view model or a full invalidation.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicense, viewModelLicense);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.galrato.module.service.ui.track.TrackDetailFragment.ClickHandler eventListener = null;



        // Each case copies eventListener into a local before testing it, so the null check and the
        // call use the same reference even if the listener is replaced between them; with no
        // listener the click is dropped.
        switch(sourceId) {
            // Source 5 comes from ivTrackMoving.
            case 5: {
                // eventListener
                eventListener = this.eventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.toTrackMove(callbackArg_0);
                }
                break;
            }
            // Source 1 is ivBack, and the clicked view is passed on.
            case 1: {
                // eventListener
                eventListener = this.eventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onBack(callbackArg_0);
                }
                break;
            }
            // Source 2 is ivTrackStart; fitBounds takes no view argument.
            case 2: {
                // eventListener
                eventListener = this.eventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.fitBounds();
                }
                break;
            }
            // Source 3 is ivTrackLine, the toggle whose icon follows the loading LiveData.
            case 3: {
                // eventListener
                eventListener = this.eventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.toggleTrack();
                }
                break;
            }
            // Source 4 is ivTrackSatellite, whose icon follows the editing LiveData.
            case 4: {
                // eventListener
                eventListener = this.eventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.toggleMapType();
                }
                break;
            }
        }
    }
}
