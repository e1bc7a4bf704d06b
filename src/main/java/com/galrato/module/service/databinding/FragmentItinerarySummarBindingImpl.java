/*
 * Binds the itinerary summary screen's views to three variables: an activity that supplies the
 * selected time range, a click handler, and a view model whose total and totalMileage LiveData
 * fill two text views. Setters and changes in observed fields set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * views whose masks match. Three ClickDispatcher instances carry clicks on the back icon, vehicle
 * value and time value back into _internalCallbackOnClick, which reads the current listener at
 * click time. Bit 0x40 marks a full pass and is part of every mask.
 */
package com.galrato.module.service.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import callback.ClickDispatcher;

/**
 * It implements ClickDispatcher.ClickCallback so that each dispatcher built in the constructor,
 * given this binding and a source id, has a target for its clicks.
 */
public class FragmentItinerarySummarBindingImpl extends FragmentItinerarySummarBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;

        // Maps layout ids to array slots 6 to 16 for views that have an id but no binding
        // expression. Slots 0 to 5 are taken by the root and the expression-bound views read from
        // the array in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cl_vehicle_container, 7);
        sViewsWithIds.put(R.id.tv_vehicle, 8);
        sViewsWithIds.put(R.id.tv_driver, 9);
        sViewsWithIds.put(R.id.tv_driver_value, 10);
        sViewsWithIds.put(R.id.cl_time_container, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.ll_stats, 13);
        sViewsWithIds.put(R.id.tv_recent_records, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentItinerarySummarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, covering slots 0 through 16 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentItinerarySummarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for totalMileage, 1 for total and 2 for
        // selectedRange, as used by onFieldChange and the registration calls. The view arguments
        // are positional and must follow the parent constructor's order.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[16]
            , (SmartRefreshLayout) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        // Tags on the expression-bound views are cleared once those views have been collected into
        // the array.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTimeValue.setTag(null);
        this.tvVehicleValue.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        // Starts with a full pass so the first executeBindings attaches the click listeners and
        // fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which loses nothing, because 0x40 is in every mask
                // that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout doesn't declare, so a caller that sets variables
        // generically can tell the value was ignored. BR.eventListener goes to setListener.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity) variable);
        }
        else if (BR.eventListener == variableId) {
            setListener((com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.ItinerarySummarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler Listener) {
        // Bit 0x10 appears in no mask in executeBindings, so the rebind that follows changes no
        // view. A new listener takes effect because the click branches read this.listener at click
        // time.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x8 falls under mask 0x4c, so the next pass calls activity.getSelectedRange again,
            // re-registers slot 2 and refreshes tvTimeValue.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.ItinerarySummarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls under masks 0x61 and 0x62, so both LiveData are re-read and re-registered
            // and both summary texts are refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to the registration calls in executeBindings.
        // Returning true marks a change so the base class schedules a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds viewModel.totalMileage (flag 0x1) and slot 1 holds viewModel.total
                // (flag 0x2). The names differ from the values they watch.
                return onChangeSecondLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTotalLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTimeRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> SecondLiveData, int fieldId) {
        // Only BR.all, meaning the whole value changed, sets the bit. Any other property id
        // returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TotalLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeRange(androidx.databinding.ObservableField<java.lang.String> TimeRange, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity activity = this.activity;
        androidx.lifecycle.MutableLiveData<java.lang.String> secondLiveData = null;
        com.galrato.module.service.viewmodel.ItinerarySummarViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> activityTimeRangeSelectedRange = null;
        java.lang.String activityTimeRangeSelectedRangeGet = null;
        java.lang.String viewModelTotalMileageGetValue = null;
        java.lang.String viewModelTotalGetValue = null;

        // For example, setActivity sets 0x8, and 0x8 & 0x4c is nonzero, so this block runs.
        // setViewModel alone sets 0x20 and skips it. A null activity or a null range leaves the
        // text null.
        if ((dirtyFlags & 0x4cL) != 0) {

                // read activity.selectedRange
                activityTimeRangeSelectedRange = (activity != null) ? activity.getSelectedRange() : null;
                // Moves the slot 2 observer onto the current range object and drops any earlier
                // one, so later changes to it arrive at onFieldChange case 2.
                updateRegistration(2, activityTimeRangeSelectedRange);

                // read activity.selectedRange.get()
                activityTimeRangeSelectedRangeGet = (activityTimeRangeSelectedRange != null) ? activityTimeRangeSelectedRange.get() : null;
        }
        // For example, a change to totalMileage alone sets 0x1. 0x1 & 0x61 is nonzero but 0x1 &
        // 0x62 is zero, so only the mileage value is read and only mboundView5 is updated.
        if ((dirtyFlags & 0x63L) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {

                        // read viewModel.totalMileage
                        secondLiveData = (viewModel != null) ? viewModel.getTotalMileage() : null;
                        // The same local variable is reused for total below. Slot 0 must be
                        // registered before it is overwritten.
                        updateLiveDataRegistration(0, secondLiveData);


                        // read viewModel.totalMileage.getValue()
                        viewModelTotalMileageGetValue = (secondLiveData != null) ? secondLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        // read viewModel.total
                        secondLiveData = (viewModel != null) ? viewModel.getTotal() : null;
                        updateLiveDataRegistration(1, secondLiveData);


                        // read viewModel.total.getValue()
                        viewModelTotalGetValue = (secondLiveData != null) ? secondLiveData.getValue() : null;
                }
        }
        // The callbacks are final and never change, so they are attached only on a full pass.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.tvTimeValue, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.tvVehicleValue, mCallback2);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // mboundView4 shows total and mboundView5 shows totalMileage. Swapping the masks
            // would swap the texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTotalGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTotalMileageGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeValue, activityTimeRangeSelectedRangeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies this.listener into a local once, so the null test and the call use
        // the same reference even if setListener runs in between. With no listener set, the click
        // is dropped.
        if (sourceId == 2) {
            // localize variables for thread safety
            // listener
            com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {




                // Reached from tvVehicleValue.
                listener.onGarageClick(callbackArg_0);
            }
        }
        else if (sourceId == 3) {

            // listener
            com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {




                // Reached from tvTimeValue.
                listener.onDateClick(callbackArg_0);
            }
        }
        else if (sourceId == 1) {

            // listener
            com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {




                // Reached from ivBack.
                listener.onBackClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalMileage
        flag 1 (0x2L): viewModel.total
        flag 2 (0x4L): activity.selectedRange
        flag 3 (0x8L): activity
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
