/*
 * Binds the traffic-usage screen's views to a FlowServiceViewModel and a click listener. Setting
 * either variable, or a change in any of six observed LiveData fields, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits, reads only the
 * LiveData whose bits are set, re-registers observers on them, and pushes text and visibility into
 * the views. Four ClickHandler instances send view clicks back through onClick, which forwards
 * them to whatever listener is set when the click happens. After construction, mDirtyFlags is read
 * and written only under the instance lock.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

public class ActivityFlowServiceBindingImpl extends ActivityFlowServiceBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout has no included sub-bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to array slots 20 to 24 so they
        // can still be handed to the base class; bound views take slots 0 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.tab_layout, 21);
        sViewsWithIds.put(R.id.cl_chart, 22);
        sViewsWithIds.put(R.id.chart_day_title, 23);
        sViewsWithIds.put(R.id.img_limit, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root view and fills a 25-slot array, one slot per view the base class
     * or this class needs, before the private constructor unpacks it.
     */
    public ActivityFlowServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityFlowServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field slots, matching the six LiveData registrations (ids 0
        // to 5) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags the layout used to locate each bound view during mapping, so those tags
        // do not stay on the views.
        this.chartDay.setTag(null);
        this.chartMonth.setTag(null);
        this.clDescription.setTag(null);
        this.ivBack.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept here because the base class has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDayMonthHint.setTag(null);
        this.tvDayUsed.setTag(null);
        this.tvDayUsedHint.setTag(null);
        this.tvDayUsedUnit.setTag(null);
        this.tvDayUsedValue.setTag(null);
        this.tvDescription.setTag(null);
        this.tvFlowCardTitle.setTag(null);
        this.tvFlowCardTitle2.setTag(null);
        this.tvFlowCardValue.setTag(null);
        this.tvFlowCardValue2.setTag(null);
        this.tvLimit.setTag(null);
        this.tvLimitPercent.setTag(null);
        this.tvMonthUsed.setTag(null);
        this.tvMonthUsedUnit.setTag(null);
        this.tvMonthUsedValue.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickHandler(this, 2);
        // The number given to each handler is the sourceId that onClick switches on: 1 goes to
        // onBack, 2 to onDescriptionClick, and 3 and 4 to onLimitClick.
        mCallback3 = new callback.ClickHandler(this, 3);
        mCallback1 = new callback.ClickHandler(this, 1);
        mCallback4 = new callback.ClickHandler(this, 4);
        // Must come after the handlers exist, because the first executeBindings pass attaches them
        // to views under bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100, and every mask tested in executeBindings includes that bit, so
                // a full invalidate re-reads every LiveData and reapplies all text, visibility and
                // click listeners. Assigning rather than OR-ing also drops the all-ones value set
                // by the field initializer.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, including bit 0x40, which
        // executeBindings never tests on its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller can tell that this layout does not
        // declare that variable.
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.service.ui.traffic.FlowServiceActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.FlowServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.service.ui.traffic.FlowServiceActivity.ClickHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x40 is not part of any mask in executeBindings, so a new listener updates no
            // view. onClick reads this.listener at click time, so the swap still takes effect.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.FlowServiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is part of every read mask, so replacing the view model re-reads all six
            // LiveData and moves the observers onto the new instances.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so slot 3 is the
        // LiveData read from flowCeiling. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onFlowCardNumChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onShowMonthTabChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onThisMonthUsedChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFlowLimitPercentageChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onVehicleFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTodayUsedChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFlowCardNumChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFlowCardNum, int fieldId) {
        // Only a whole-value change (BR.all) marks this field dirty. Returning true tells the
        // caller that a rebind is needed; any other fieldId is ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowMonthTabChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMonthTab, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThisMonthUsedChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThisMonthUsed, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlowLimitPercentageChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFlowLimitPercentage, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onVehicleFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVehicleFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTodayUsedChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTodayUsed, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the bits to a local and clears the field under the lock. A change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a LiveData is null, so views then
        // receive null text and the false-case visibilities.
        java.lang.Boolean viewModelShowMonthTabGetValue = null;
        java.lang.Boolean viewModelVehicleFlagGetValue = null;
        java.lang.String viewModelFlowCardNumGetValue = null;
        int viewModelShowMonthTabViewGONEViewVISIBLE = 0;
        int viewModelShowMonthTabViewVISIBLEViewGONE = 0;
        com.galrato.module.service.viewmodel.FlowServiceViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelThisMonthUsedGetValue = null;
        boolean flowLimitPercentageNull = false;
        java.lang.Integer viewModelFlowLimitPercentageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVehicleFlag = null;
        java.lang.String viewModelLimitPercentageString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValue = false;
        java.lang.String viewModelTodayUsedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelThisMonthUsed = null;
        java.lang.String viewModelFlowLimitPercentageGetValueToStringJavaLangString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTodayUsed = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMonthTab = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFlowCardNum = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFlowLimitPercentage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowMonthTabGetValue = false;

        // 0x1bf is the six field bits plus 0x80 and 0x100; it excludes 0x40, so a listener-only
        // change skips every view-model read.
        if ((dirtyFlags & 0x1bfL) != 0) {


                // 0x181 combines field bit 0x1 with the view-model and invalidate bits. For
                // example, if only flowCardNum changed, the dirty bits are 0x1, 0x1 & 0x181 is
                // non-zero, and only this block and the flowCardNum text step below run.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flowCardNum
                            viewModelFlowCardNum = viewModel.flowCardNum;
                        }
                        // Passing null when there is no view model removes the observer for slot
                        // 0, so a detached model no longer triggers rebinds.
                        updateLiveDataRegistration(0, viewModelFlowCardNum);


                        if (viewModelFlowCardNum != null) {
                            // read viewModel.flowCardNum.getValue()
                            viewModelFlowCardNumGetValue = viewModelFlowCardNum.getValue();
                        }
                }
                // The value in slot 1 comes from the view model's isLoading field and drives which
                // of the day or month views are shown.
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showMonthTab
                            viewModelShowMonthTab = viewModel.isLoading;
                        }
                        updateLiveDataRegistration(1, viewModelShowMonthTab);


                        if (viewModelShowMonthTab != null) {
                            // read viewModel.showMonthTab.getValue()
                            viewModelShowMonthTabGetValue = viewModelShowMonthTab.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMonthTab.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowMonthTabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMonthTabGetValue);
                    // Bits 0x200 to 0x4000 are set only on the local copy to record which branch
                    // was taken; no later step reads them. safeUnbox turns a null Boolean into
                    // false.
                    if((dirtyFlags & 0x182L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowMonthTabGetValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMonthTab.getValue()) ? View.GONE : View.VISIBLE
                        viewModelShowMonthTabViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowMonthTabGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMonthTab.getValue()) ? View.VISIBLE : View.GONE
                        viewModelShowMonthTabViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowMonthTabGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.thisMonthUsed
                            viewModelThisMonthUsed = viewModel.monthFlowText;
                        }
                        updateLiveDataRegistration(2, viewModelThisMonthUsed);


                        if (viewModelThisMonthUsed != null) {
                            // read viewModel.thisMonthUsed.getValue()
                            viewModelThisMonthUsedGetValue = viewModelThisMonthUsed.getValue();
                        }
                }
                // Slot 3 holds the Integer read from flowCeiling. Its null check decides whether a
                // number or a fallback string is shown.
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flowLimitPercentage
                            viewModelFlowLimitPercentage = viewModel.flowCeiling;
                        }
                        updateLiveDataRegistration(3, viewModelFlowLimitPercentage);


                        if (viewModelFlowLimitPercentage != null) {
                            // read viewModel.flowLimitPercentage.getValue()
                            viewModelFlowLimitPercentageGetValue = viewModelFlowLimitPercentage.getValue();
                        }


                        // read viewModel.flowLimitPercentage.getValue() == null
                        flowLimitPercentageNull = (viewModelFlowLimitPercentageGetValue) == (null);
                    // Exactly one of 0x8000 (value present) or 0x10000 (value null) is set on the
                    // local copy. Only 0x8000 is read later, to build the percent text.
                    if((dirtyFlags & 0x188L) != 0) {
                        if(flowLimitPercentageNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                // Slot 4 holds the Boolean read from limitEnabled. A null value unboxes to false,
                // which hides clDescription.
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.vehicleFlag
                            viewModelVehicleFlag = viewModel.limitEnabled;
                        }
                        updateLiveDataRegistration(4, viewModelVehicleFlag);


                        if (viewModelVehicleFlag != null) {
                            // read viewModel.vehicleFlag.getValue()
                            viewModelVehicleFlagGetValue = viewModelVehicleFlag.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehicleFlag.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehicleFlagGetValue);
                    if((dirtyFlags & 0x190L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehicleFlag.getValue()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Slot 5 holds the String read from todayFlow, which is shown in tvDayUsedValue.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.todayUsed
                            viewModelTodayUsed = viewModel.todayFlow;
                        }
                        updateLiveDataRegistration(5, viewModelTodayUsed);


                        if (viewModelTodayUsed != null) {
                            // read viewModel.todayUsed.getValue()
                            viewModelTodayUsedGetValue = viewModelTodayUsed.getValue();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x8000L) != 0) {
                // read viewModel.flowLimitPercentage.getValue() + "%"
                viewModelFlowLimitPercentageGetValueToStringJavaLangString = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlowLimitPercentageGetValue) + "%";
        }

        // For example, a value of 75 sets 0x8000 and gives "75%". A null value skips that step and
        // uses the default_state string resource instead.
        if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.flowLimitPercentage.getValue() == null ? @string/default_state : viewModel.flowLimitPercentage.getValue() + "%"
                viewModelLimitPercentageString = flowLimitPercentageNull ? this.tvLimitPercent.getResources().getString(R.string.default_state) : viewModelFlowLimitPercentageGetValueToStringJavaLangString;
        }
        // batch finished

        if ((dirtyFlags & 0x182L) != 0) {
                // When the flag is true, the day chart and day-usage texts plus tvFlowCardTitle
                // and tvFlowCardValue are GONE, while the month chart, month-usage texts,
                // tvDayMonthHint and the second card title and value are VISIBLE. When the flag is
                // false, the two groups swap.
                chartDay.setVisibility(viewModelShowMonthTabViewGONEViewVISIBLE);
                chartMonth.setVisibility(viewModelShowMonthTabViewVISIBLEViewGONE);
                this.tvDayMonthHint.setVisibility(viewModelShowMonthTabViewVISIBLEViewGONE);
                tvDayUsed.setVisibility(viewModelShowMonthTabViewGONEViewVISIBLE);
                tvDayUsedHint.setVisibility(viewModelShowMonthTabViewGONEViewVISIBLE);
                this.tvDayUsedUnit.setVisibility(viewModelShowMonthTabViewGONEViewVISIBLE);
                tvDayUsedValue.setVisibility(viewModelShowMonthTabViewGONEViewVISIBLE);
                this.tvFlowCardTitle.setVisibility(viewModelShowMonthTabViewGONEViewVISIBLE);
                this.tvFlowCardTitle2.setVisibility(viewModelShowMonthTabViewVISIBLEViewGONE);
                this.tvFlowCardValue.setVisibility(viewModelShowMonthTabViewGONEViewVISIBLE);
                this.tvFlowCardValue2.setVisibility(viewModelShowMonthTabViewVISIBLEViewGONE);
                tvMonthUsed.setVisibility(viewModelShowMonthTabViewVISIBLEViewGONE);
                tvMonthUsedUnit.setVisibility(viewModelShowMonthTabViewVISIBLEViewGONE);
                tvMonthUsedValue.setVisibility(viewModelShowMonthTabViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                // Shown only when the limitEnabled value unboxes to true.
                this.clDescription.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValueViewVISIBLEViewGONE);
        }
        // Click listeners depend on no variable, so they are attached only on the full-invalidate
        // pass. In practice this means the first pass, because nothing else sets 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapters.setClickListener(this.ivBack, mCallback1);
            BindingAdapters.setClickListener(this.tvDescription, mCallback2);
            BindingAdapters.setClickListener(this.tvLimit, mCallback3);
            BindingAdapters.setClickListener(this.tvLimitPercent, mCallback4);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                // Each text step uses the same mask as its read step above, so a view only gets
                // new text when its source was re-read in this pass.
                TextViewBindingAdapter.setText(tvDayUsedValue, viewModelTodayUsedGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                // Both card value views receive the same card number. Only the visibility step
                // decides which of the two is seen.
                TextViewBindingAdapter.setText(this.tvFlowCardValue, viewModelFlowCardNumGetValue);
                TextViewBindingAdapter.setText(this.tvFlowCardValue2, viewModelFlowCardNumGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                TextViewBindingAdapter.setText(this.tvLimitPercent, viewModelLimitPercentageString);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                TextViewBindingAdapter.setText(tvMonthUsedValue, viewModelThisMonthUsedGetValue);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.galrato.module.service.ui.traffic.FlowServiceActivity.ClickHandler listener = this.listener;




        // sourceId is the number passed to each ClickHandler in the constructor. A null listener
        // turns every click into a no-op, and unknown ids are ignored.
        switch(sourceId) {
            case 1: {
                // listener (listener != null)
                listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {



                    listener.onBack();
                }
                break;
            }
            case 2: {

                // listener (listener != null)
                listenerJavaLangObjectNull = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull) {



                    listener.onDescriptionClick();
                }
                break;
            }
            case 3: {

                // listener (listener != null)
                listenerJavaLangObjectNull = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull) {



                    listener.onLimitClick();
                }
                break;
            }
            case 4: {

                // listener (listener != null)
                listenerJavaLangObjectNull = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull) {



                    // The click handler on tvLimitPercent (id 4) calls the same method as the one
                    // on tvLimit (id 3).
                    listener.onLimitClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
