/*
 * Binds the message push settings screen. It keeps twelve LiveData values of a
 * MessagePushViewModel in step with eleven switches, one seek bar and one text view, and sends
 * switch toggles and a back click to a MessagePushActivity.ClickHandler. Observer changes arrive
 * through onFieldChange, which sets one bit per LiveData in mDirtyFlags. setViewModel, setActivity
 * and invalidateAll set higher bits, and each of these paths asks for a rebind. executeBindings
 * then takes and clears the flags under the object lock, re-reads only the sources whose bits are
 * set, and writes their views. Listener objects are built once, attached on a full invalidation,
 * and report back through the two _internalCallback methods, which switch on a source id.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

import callback.CheckedCallback;
import callback.ClickCallback;

/**
 * This class passes itself, with a numeric source id, to each CheckedCallback and ClickCallback it
 * creates. The Listener methods it overrides at the end receive that id and pick the handler
 * method to call.
 */
public class ActivityMessagePushBindingImpl extends ActivityMessagePushBinding implements CheckedCallback.Listener, ClickCallback.Listener {

    /**
     * Null means the layout has no included layouts, so mapBindings receives none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array built by mapBindings. Slots 15 to 52
        // are views found only by id, one slot each, with no repeats. Slots 0 to 14 are the views
        // that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 15);
        sViewsWithIds.put(R.id.title_ll, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.receiveMess_cl, 18);
        sViewsWithIds.put(R.id.tv_all_title, 19);
        sViewsWithIds.put(R.id.tv_all_hint, 20);
        sViewsWithIds.put(R.id.cl_battery_remind, 21);
        sViewsWithIds.put(R.id.chargeStart_cl, 22);
        sViewsWithIds.put(R.id.tv_charge_start, 23);
        sViewsWithIds.put(R.id.iv_start_line, 24);
        sViewsWithIds.put(R.id.chargeEnd_cl, 25);
        sViewsWithIds.put(R.id.tv_charge_stop, 26);
        sViewsWithIds.put(R.id.iv_stop_line, 27);
        sViewsWithIds.put(R.id.chargeComplete_cl, 28);
        sViewsWithIds.put(R.id.tv_charge_complete, 29);
        sViewsWithIds.put(R.id.iv_complete_line, 30);
        sViewsWithIds.put(R.id.cl_vehicle_remind, 31);
        sViewsWithIds.put(R.id.vehicleIgnition_cl, 32);
        sViewsWithIds.put(R.id.tv_ignition, 33);
        sViewsWithIds.put(R.id.iv_ignition_line, 34);
        sViewsWithIds.put(R.id.vehicleStall_cl, 35);
        sViewsWithIds.put(R.id.tv_flameout, 36);
        sViewsWithIds.put(R.id.iv_flameout_line, 37);
        sViewsWithIds.put(R.id.airConTaskSetUp_cl, 38);
        sViewsWithIds.put(R.id.tv_air, 39);
        sViewsWithIds.put(R.id.cl_vehicle_remind2, 40);
        sViewsWithIds.put(R.id.flowSetUp_cl, 41);
        sViewsWithIds.put(R.id.tv_flaw, 42);
        sViewsWithIds.put(R.id.iv_flaw_line, 43);
        sViewsWithIds.put(R.id.softUpgradeSetUp_cl, 44);
        sViewsWithIds.put(R.id.tv_ota, 45);
        sViewsWithIds.put(R.id.iv_ota_line, 46);
        sViewsWithIds.put(R.id.electricFenceSetUp_cl, 47);
        sViewsWithIds.put(R.id.tv_map, 48);
        sViewsWithIds.put(R.id.iv_map_line, 49);
        sViewsWithIds.put(R.id.cl_battery_remind2, 50);
        sViewsWithIds.put(R.id.tv_battery, 51);
        // Slot 52 is the highest index, which is why the public constructor asks mapBindings for
        // an array of 53 entries.
        sViewsWithIds.put(R.id.cl_empty, 52);
    }
    /**
     * Bit layout: 0x1 to 0x800 belong to LiveData slots 0 to 11, 0x1000 marks a handler change,
     * 0x2000 a view model change and 0x4000 a full rebind. The field starts with every bit set,
     * but the constructor's closing invalidateAll replaces it with 0x4000 before any bind. Every
     * read and write holds synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mOtaUpdateCheckedListener;
    /**
     * Each listener field is final and built once in the constructor with a fixed source id. The
     * id, not the field name, decides which handler method _internalCallbackOnCheckedChanged
     * calls.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mMapUpdateCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mChargeStopCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mAirConditionCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mFlawCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mChargeCompleteCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mAllowResetCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mIgnitionCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mChargeStartCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mFlameoutCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mBatteryRemindCheckedListener;
    /**
     * Source id 1. This is the only click listener, which is why _internalCallbackOnClick does not
     * inspect its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;

    /**
     * mapBindings walks the inflated tree under root and fills a 53-slot array. Slot 0 holds the
     * root ScrollView itself.
     */
    public ActivityMessagePushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of observable local fields, matching onFieldChange
     * cases 0 to 11. Each slot is cast to the view type the base class expects, so a layout whose
     * view at a slot has a different type fails here with ClassCastException.
     */
    private ActivityMessagePushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.SeekBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            );
        // Slots 0 to 14 are the views this class writes to or listens on. Their tags are cleared
        // once they are mapped.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.batterySeekBar.setTag(null);
        this.switchAirConditionTask.setTag(null);
        this.switchAllowResetMessPush.setTag(null);
        this.switchBatteryRemind.setTag(null);
        this.switchChargeComplete.setTag(null);
        this.switchChargeStartPush.setTag(null);
        this.switchChargeStopPush.setTag(null);
        this.switchFlameoutPush.setTag(null);
        this.switchFlawPush.setTag(null);
        this.switchIgnitionPush.setTag(null);
        this.switchMapUpdate.setTag(null);
        this.switchOtaUpdate.setTag(null);
        this.progressText.setTag(null);
        // Links the root view to this binding object so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mOtaUpdateCheckedListener = new CheckedCallback(this, 10);
        // Source ids: 1 is the back button, 2 allowReset, 3 chargeStart, 4 chargeStop, 5
        // chargeComplete, 6 ignition, 7 flameout, 8 airCondition, 9 flaw, 10 ota, 11 map, 12
        // batteryRemind. Ids 2 to 12 are each used once, so a switch event can be told apart from
        // the others by id alone.
        mMapUpdateCheckedListener = new CheckedCallback(this, 11);
        mChargeStopCheckedListener = new CheckedCallback(this, 4);
        mAirConditionCheckedListener = new CheckedCallback(this, 8);
        mFlawCheckedListener = new CheckedCallback(this, 9);
        mChargeCompleteCheckedListener = new CheckedCallback(this, 5);
        mAllowResetCheckedListener = new CheckedCallback(this, 2);
        mIgnitionCheckedListener = new CheckedCallback(this, 6);
        mChargeStartCheckedListener = new CheckedCallback(this, 3);
        mFlameoutCheckedListener = new CheckedCallback(this, 7);
        mBatteryRemindCheckedListener = new CheckedCallback(this, 12);
        mBackClickListener = new ClickCallback(this, 1);
        // This call must come last, after every listener field is assigned, because the first bind
        // attaches those listeners. The 0x4000 it sets makes the first pass read all twelve
        // sources and wire every switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A plain assignment rather than an OR loses no work, because 0x4000 appears in every mask
        // executeBindings tests except the one for 0x1000, which executeBindings never acts on.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true for any set bit, including 0x1000 alone, even though such a pass writes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, letting the caller tell whether the
        // variable was accepted. A value of the wrong type for a known id throws
        // ClassCastException in the cast below.
        boolean variableSet = true;
        // The layout variable BR.eventListener is stored through setActivity in the activity field
        // that every callback reads.
        if (BR.eventListener == variableId) {
            setActivity((com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MessagePushViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler EventListener) {
        // This sets only bit 0x1000, which lies outside every mask in executeBindings. Listeners
        // read activity at the moment of the event, so a new handler needs no view update.
        this.activity = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MessagePushViewModel ViewModel) {
        // Setting 0x2000 re-reads all twelve sources on the next pass, because 0x2000 is part of
        // every per-source mask. The LiveData observers then move to the new model's fields. A
        // null model leaves every switch unchecked, the seek bar at 0 and progressText at null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Lets observers of this binding object know that BR.viewModel changed. The view update
        // itself comes from requestRebind below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and slot n sets bit 1 << n. For example, slot 8 sets 0x100. A true return tells the base
        // class a bit was set and a rebind is needed. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelElectricFence((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFinishCharging((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOta((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVehicleIgnition((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVehicleStall((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAirCondition((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEndCharging((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelFlow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBatteryLowValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelStartCharging((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelBatteryLow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelAllEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelElectricFence(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelElectricFenceNotice, int fieldId) {
        // Only a change whose fieldId equals BR.calibrateStep marks the slot dirty. Any other
        // fieldId returns false and leaves the flags unchanged. Every slot handler below applies
        // the same test.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinishCharging(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChargeComplete, int fieldId) {
        // Slot 1 sets 0x2, which drives switchChargeComplete through the 0x6002 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOta(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOtaRemind, int fieldId) {
        // Slot 2 sets 0x4, which drives switchOtaUpdate through the 0x6004 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleIgnition(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIgnitionRemind, int fieldId) {
        // Slot 3 sets 0x8, which drives switchIgnitionPush through the 0x6008 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleStall(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlameoutRemind, int fieldId) {
        // Slot 4 sets 0x10, which drives switchFlameoutPush through the 0x6010 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAirCondition(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAirConditionNotice, int fieldId) {
        // Slot 5 sets 0x20, which drives switchAirConditionTask through the 0x6020 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndCharging(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChargeStop, int fieldId) {
        // Slot 6 sets 0x40, which drives switchChargeStopPush through the 0x6040 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlowNotice, int fieldId) {
        // Slot 7 sets 0x80, which drives switchFlawPush through the 0x6080 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the only Integer source. Its bit 0x100 drives both the seek bar progress and the
     * progressText text.
     */
    private boolean onChangeViewModelBatteryLowValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBatteryProgress, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartCharging(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChargeStart, int fieldId) {
        // Slot 9 sets 0x200, which drives switchChargeStartPush through the 0x6200 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryLow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBatteryRemind, int fieldId) {
        // Slot 10 sets 0x400, which drives switchBatteryRemind through the 0x6400 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllRemind, int fieldId) {
        // Slot 11 sets 0x800, which drives switchAllowResetMessPush through the 0x6800 blocks.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass works on a snapshot of the flags and clears the field in the same locked step.
        // A LiveData change that arrives mid-pass sets a fresh bit and triggers another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy means a setViewModel call on another thread cannot swap the model halfway
        // through this pass.
        com.galrato.module.mine.viewmodel.MessagePushViewModel viewModel = this.viewModel;
        // The defaults (null, false, 0) are written to views only when the matching read block
        // also ran, because each read block and its write block test the same mask.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelElectricFence = null;
        java.lang.Boolean viewModelElectricFenceGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelElectricFenceGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFinishCharging = null;
        java.lang.Boolean viewModelFinishChargingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFinishChargingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOta = null;
        java.lang.Boolean viewModelOtaGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOtaGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVehicleIgnition = null;
        java.lang.Boolean viewModelIgnitionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIgnitionGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVehicleStall = null;
        java.lang.Boolean viewModelVehicleStallGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleStallGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAirCondition = null;
        java.lang.Boolean viewModelAirConditionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAirConditionGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEndCharging = null;
        java.lang.Boolean viewModelEndChargingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEndChargingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFlow = null;
        java.lang.Boolean viewModelFlowGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlowGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBatteryLowValue = null;
        java.lang.Integer viewModelBatteryLowValueGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLowValueInt0 = 0;
        java.lang.String viewModelFormatProgressViewModelBatteryLowValueInt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartCharging = null;
        java.lang.Boolean viewModelStartGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStartGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBatteryLow = null;
        java.lang.Boolean viewModelBatteryLowGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLowGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllEnabled = null;
        java.lang.Boolean viewModelAllEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAllEnabledGetValue = false;

        // 0x6fff covers slot bits 0x1 to 0x800 plus 0x2000 and 0x4000, but not 0x1000. With
        // dirtyFlags of 0x1000, the test gives 0x1000 & 0x6fff = 0 and every read is skipped.
        if ((dirtyFlags & 0x6fffL) != 0) {


            // Each source block tests 0x6000 plus its own slot bit, so it runs on its own change,
            // a model change or a full rebind. Example: if only slot 0 changed, dirtyFlags is 0x1,
            // so this block runs, while 0x6002 & 0x1 = 0 skips the next block.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With no view model the LiveData stays null, and the switch is written as
                    // unchecked.
                    if (viewModel != null) {
                        // read viewModel.electricFence
                        viewModelElectricFence = viewModel.electricFence;
                    }
                // This runs whenever the block does, even with null, so slot 0 always observes the
                // current model's field and drops an observer left on an earlier one.
                updateLiveDataRegistration(0, viewModelElectricFence);


                // safeUnbox below turns a null Boolean into false, so an unset LiveData shows as
                // an unchecked switch rather than throwing.
                if (viewModelElectricFence != null) {
                    // read viewModel.electricFence.getValue()
                    viewModelElectricFenceGetValue = viewModelElectricFence.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.electricFence.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelElectricFenceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelElectricFenceGetValue);
            }
            // Same read, register and unbox steps for slot 1 as for slot 0.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishCharging
                        viewModelFinishCharging = viewModel.finishCharging;
                    }
                updateLiveDataRegistration(1, viewModelFinishCharging);


                if (viewModelFinishCharging != null) {
                    // read viewModel.finishCharging.getValue()
                    viewModelFinishChargingGetValue = viewModelFinishCharging.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.finishCharging.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFinishChargingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFinishChargingGetValue);
            }
            // Slot 2 repeats the pattern; its unboxed value is later written to switchOtaUpdate.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ota
                        viewModelOta = viewModel.ota;
                    }
                updateLiveDataRegistration(2, viewModelOta);


                if (viewModelOta != null) {
                    // read viewModel.ota.getValue()
                    viewModelOtaGetValue = viewModelOta.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ota.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOtaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtaGetValue);
            }
            // Slot 3 repeats the pattern; its unboxed value is later written to
            // switchIgnitionPush.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleIgnition
                        viewModelVehicleIgnition = viewModel.vehicleIgnition;
                    }
                updateLiveDataRegistration(3, viewModelVehicleIgnition);


                if (viewModelVehicleIgnition != null) {
                    // read viewModel.vehicleIgnition.getValue()
                    viewModelIgnitionGetValue = viewModelVehicleIgnition.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehicleIgnition.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIgnitionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIgnitionGetValue);
            }
            // Slot 4 repeats the pattern; its unboxed value is later written to
            // switchFlameoutPush.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleStall
                        viewModelVehicleStall = viewModel.vehicleStall;
                    }
                updateLiveDataRegistration(4, viewModelVehicleStall);


                if (viewModelVehicleStall != null) {
                    // read viewModel.vehicleStall.getValue()
                    viewModelVehicleStallGetValue = viewModelVehicleStall.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehicleStall.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleStallGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehicleStallGetValue);
            }
            // Slot 5 repeats the pattern; its unboxed value is later written to
            // switchAirConditionTask.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.airCondition
                        viewModelAirCondition = viewModel.airCondition;
                    }
                updateLiveDataRegistration(5, viewModelAirCondition);


                if (viewModelAirCondition != null) {
                    // read viewModel.airCondition.getValue()
                    viewModelAirConditionGetValue = viewModelAirCondition.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.airCondition.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAirConditionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAirConditionGetValue);
            }
            // Slot 6 repeats the pattern; its unboxed value is later written to
            // switchChargeStopPush.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endCharging
                        viewModelEndCharging = viewModel.endCharging;
                    }
                updateLiveDataRegistration(6, viewModelEndCharging);


                if (viewModelEndCharging != null) {
                    // read viewModel.endCharging.getValue()
                    viewModelEndChargingGetValue = viewModelEndCharging.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.endCharging.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEndChargingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEndChargingGetValue);
            }
            // Slot 7 repeats the pattern; its unboxed value is later written to switchFlawPush.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flow
                        viewModelFlow = viewModel.flow;
                    }
                updateLiveDataRegistration(7, viewModelFlow);


                if (viewModelFlow != null) {
                    // read viewModel.flow.getValue()
                    viewModelFlowGetValue = viewModelFlow.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flow.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlowGetValue);
            }
            // Slot 8 is the Integer source. safeUnbox maps a null value to 0, so the seek bar then
            // shows 0 and the text comes from formatProgress(0).
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryLowValue
                        viewModelBatteryLowValue = viewModel.batteryLowValue;
                    }
                updateLiveDataRegistration(8, viewModelBatteryLowValue);


                if (viewModelBatteryLowValue != null) {
                    // read viewModel.batteryLowValue.getValue()
                    viewModelBatteryLowValueGetValue = viewModelBatteryLowValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.batteryLowValue.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLowValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBatteryLowValueGetValue);

                // formatProgress is called only when a model is present. Without a model, the text
                // stays null and progressText receives null.
                if (viewModel != null) {
                    // read viewModel.formatProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLowValueInt0)
                    viewModelFormatProgressViewModelBatteryLowValueInt0 = viewModel.formatProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLowValueInt0);
                }
            }
            // Slot 9 repeats the Boolean pattern; its unboxed value is later written to
            // switchChargeStartPush.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startCharging
                        viewModelStartCharging = viewModel.startCharging;
                    }
                updateLiveDataRegistration(9, viewModelStartCharging);


                if (viewModelStartCharging != null) {
                    // read viewModel.startCharging.getValue()
                    viewModelStartGetValue = viewModelStartCharging.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startCharging.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStartGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartGetValue);
            }
            // Slot 10 repeats the Boolean pattern; its unboxed value is later written to
            // switchBatteryRemind.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryLow
                        viewModelBatteryLow = viewModel.batteryLow;
                    }
                updateLiveDataRegistration(10, viewModelBatteryLow);


                if (viewModelBatteryLow != null) {
                    // read viewModel.batteryLow.getValue()
                    viewModelBatteryLowGetValue = viewModelBatteryLow.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.batteryLow.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBatteryLowGetValue);
            }
            // Slot 11 repeats the Boolean pattern; its unboxed value is later written to
            // switchAllowResetMessPush.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allEnabled
                        viewModelAllEnabled = viewModel.allEnabled;
                    }
                updateLiveDataRegistration(11, viewModelAllEnabled);


                if (viewModelAllEnabled != null) {
                    // read viewModel.allEnabled.getValue()
                    viewModelAllEnabledGetValue = viewModelAllEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAllEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllEnabledGetValue);
            }
        }
        // Listeners are attached only when 0x4000 is set, which means through invalidateAll.
        // setViewModel and setActivity do not re-attach them. This block runs before the
        // setChecked blocks below, so on the first pass the listeners are already in place when
        // the initial values are written.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.backButton, mBackClickListener);
            // The null second argument means no inverse binding listener, so a user toggle does
            // not write back into the view model's LiveData. It reaches only the handler through
            // the CheckedCallback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAirConditionTask, mAirConditionCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAllowResetMessPush, mAllowResetCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchBatteryRemind, mBatteryRemindCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchChargeComplete, mChargeCompleteCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchChargeStartPush, mChargeStartCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchChargeStopPush, mChargeStopCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFlameoutPush, mFlameoutCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFlawPush, mFlawCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchIgnitionPush, mIgnitionCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchMapUpdate, mMapUpdateCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOtaUpdate, mOtaUpdateCheckedListener, null);
        }
        // The seek bar progress and progressText share bit 0x100 and the same unboxed value, so
        // the text always matches the progress set in this pass.
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.batterySeekBar, androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLowValueInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, viewModelFormatProgressViewModelBatteryLowValueInt0);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // When the state actually changes, CompoundButton notifies its
            // OnCheckedChangeListener. A value pushed from the view model therefore reaches the
            // handler just as a user tap does. This holds for every setChecked below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAirConditionTask, androidxDatabindingViewDataBindingSafeUnboxViewModelAirConditionGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Slot 11 (allEnabled) feeds switchAllowResetMessPush.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowResetMessPush, androidxDatabindingViewDataBindingSafeUnboxViewModelAllEnabledGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // Slot 10 (batteryLow) feeds switchBatteryRemind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchBatteryRemind, androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLowGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Slot 1 (finishCharging) feeds switchChargeComplete.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchChargeComplete, androidxDatabindingViewDataBindingSafeUnboxViewModelFinishChargingGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // Slot 9 (startCharging) feeds switchChargeStartPush.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchChargeStartPush, androidxDatabindingViewDataBindingSafeUnboxViewModelStartGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Slot 6 (endCharging) feeds switchChargeStopPush.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchChargeStopPush, androidxDatabindingViewDataBindingSafeUnboxViewModelEndChargingGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Slot 4 (vehicleStall) feeds switchFlameoutPush.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchFlameoutPush, androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleStallGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Slot 7 (flow) feeds switchFlawPush.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchFlawPush, androidxDatabindingViewDataBindingSafeUnboxViewModelFlowGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Slot 3 (vehicleIgnition) feeds switchIgnitionPush.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchIgnitionPush, androidxDatabindingViewDataBindingSafeUnboxViewModelIgnitionGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Slot 0 (electricFence) feeds switchMapUpdate.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMapUpdate, androidxDatabindingViewDataBindingSafeUnboxViewModelElectricFenceGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // Slot 2 (ota) feeds switchOtaUpdate.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOtaUpdate, androidxDatabindingViewDataBindingSafeUnboxViewModelOtaGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the id given to the CheckedCallback in the constructor. Every case passes on
        // the button and its new checked state unchanged. An id with no case, such as 1, does
        // nothing.
        switch(sourceId) {
            // Id 10 comes from the listener on switchOtaUpdate and calls onSwitchMToggled.
            case 10: {
                // localize variables for thread safety
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // With no handler set yet, before setVariable supplies BR.eventListener, the
                // toggle is dropped and no state is kept for later. Every case below applies the
                // same check.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onSwitchMToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 11 comes from the listener on switchMapUpdate and calls onAirConTaskToggled.
            case 11: {
                // localize variables for thread safety
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onAirConTaskToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 4 comes from the listener on switchChargeStopPush and calls
            // onVehicleStallToggled.
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onVehicleStallToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 8 comes from the listener on switchAirConditionTask and calls
            // onReceiveMessageToggled.
            case 8: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onReceiveMessageToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 9 comes from the listener on switchFlawPush and calls onSoftUpgradeToggled.
            case 9: {
                // localize variables for thread safety
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onSoftUpgradeToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 5 comes from the listener on switchChargeComplete and calls
            // onBatteryRemindToggled.
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onBatteryRemindToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 6 comes from the listener on switchIgnitionPush and calls onElectricFenceToggled.
            case 6: {
                // localize variables for thread safety
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onElectricFenceToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 7 comes from the listener on switchFlameoutPush and calls onFlowSetUpToggled.
            case 7: {
                // localize variables for thread safety
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onFlowSetUpToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 3 comes from the listener on switchChargeStartPush and calls
            // onVehicleIgnitionToggled.
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onVehicleIgnitionToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 12 comes from the listener on switchBatteryRemind and calls
            // onChargeCompleteToggled.
            case 12: {
                // localize variables for thread safety
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onChargeCompleteToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 2 comes from the listener on switchAllowResetMessPush and calls
            // onChargeStartToggled.
            case 2: {
                // localize variables for thread safety
                // activity
                com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onChargeStartToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * The sourceId and the clicked view are ignored, because mBackClickListener with id 1 is the
     * only ClickCallback created. A click made before a handler is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.galrato.module.mine.ui.message.MessagePushActivity.ClickHandler activity = this.activity;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            // The handler is read once into a local, so closeScreen runs on the handler seen at
            // the null check, even if setActivity replaces it concurrently.
            activity.closeScreen();
        }
    }

}
