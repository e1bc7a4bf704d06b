/*
 * Binds the operation-protect layout to an OperationProtectViewModel and a ControlClickHandlers
 * instance. Ten Boolean LiveData fields on the view model set whether ten Switch views are
 * checked. Eleven numbered click listeners send taps on the back image and the switches to
 * onClick. Setters and LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, clears them, and re-reads only the values whose bits are
 * set. Taps skip the dirty flags entirely, because onClick reads mClickHandler at the moment of
 * the tap.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

/**
 * Implements ClickCallback so each listener built in the constructor can call back into onClick
 * with its own number.
 */
public class FragmentOperationProtectBindingImpl extends FragmentOperationProtectBinding implements CallbackClickListener.ClickCallback {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array that mapBindings fills. Slots
     * 12 to 45 come from here. Slots 0 to 11 (the root layout, the back image and the ten
     * switches) are the views with binding expressions and are not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and shared by every instance, since the id-to-slot
        // layout is fixed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.tv_title_hint, 14);
        sViewsWithIds.put(R.id.iv_title_line, 15);
        sViewsWithIds.put(R.id.cl_control_1, 16);
        sViewsWithIds.put(R.id.cl_control_lock, 17);
        sViewsWithIds.put(R.id.tv_lock, 18);
        sViewsWithIds.put(R.id.iv_lock_line, 19);
        sViewsWithIds.put(R.id.cl_control_window, 20);
        sViewsWithIds.put(R.id.tv_window, 21);
        sViewsWithIds.put(R.id.iv_window_line, 22);
        sViewsWithIds.put(R.id.cl_control_light, 23);
        sViewsWithIds.put(R.id.tv_light, 24);
        sViewsWithIds.put(R.id.iv_light_line, 25);
        sViewsWithIds.put(R.id.cl_control_whistle, 26);
        sViewsWithIds.put(R.id.tv_whistle, 27);
        sViewsWithIds.put(R.id.iv_whistle_line, 28);
        sViewsWithIds.put(R.id.cl_control_trunk, 29);
        sViewsWithIds.put(R.id.tv_trunk, 30);
        sViewsWithIds.put(R.id.iv_trunk_line, 31);
        sViewsWithIds.put(R.id.cl_control_2, 32);
        sViewsWithIds.put(R.id.cl_control_air, 33);
        sViewsWithIds.put(R.id.tv_air, 34);
        sViewsWithIds.put(R.id.iv_air_line, 35);
        sViewsWithIds.put(R.id.cl_control_charge, 36);
        sViewsWithIds.put(R.id.tv_recharge, 37);
        sViewsWithIds.put(R.id.iv_recharge_line, 38);
        sViewsWithIds.put(R.id.cl_func, 39);
        sViewsWithIds.put(R.id.tv_vehicle, 40);
        sViewsWithIds.put(R.id.iv_vehicle_line, 41);
        sViewsWithIds.put(R.id.tv_track, 42);
        sViewsWithIds.put(R.id.iv_track_line, 43);
        sViewsWithIds.put(R.id.tv_start, 44);
        sViewsWithIds.put(R.id.iv_start_line, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * One listener per clickable view, each final and created once in the constructor. The number
     * in each name is the sourceId that listener passes to onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackListener9;
    @Nullable
    private final android.view.View.OnClickListener callbackListener5;
    @Nullable
    private final android.view.View.OnClickListener callbackListener6;
    @Nullable
    private final android.view.View.OnClickListener callbackListener1;
    @Nullable
    private final android.view.View.OnClickListener callbackListener7;
    @Nullable
    private final android.view.View.OnClickListener callbackListener2;
    @Nullable
    private final android.view.View.OnClickListener callbackListener10;
    @Nullable
    private final android.view.View.OnClickListener callbackListener8;
    @Nullable
    private final android.view.View.OnClickListener callbackListener4;
    @Nullable
    private final android.view.View.OnClickListener callbackListener3;
    @Nullable
    private final android.view.View.OnClickListener callbackListener11;

    /**
     * 46 is the length of the bindings array: slots 0 through 45, where 45 is the highest slot in
     * sViewsWithIds.
     */
    public FragmentOperationProtectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Gets the views already mapped into the bindings array and casts each slot to its view type.
     * A slot that holds a different view type throws ClassCastException here.
     */
    private FragmentOperationProtectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields. It matches local ids 0 to 9, which
        // updateLiveDataRegistration and onFieldChange use for the ten LiveData fields.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find the expression-bearing views, once those
        // views are held in fields.
        this.backImage.setTag(null);
        // Slot 0 is always the layout root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.airSwitch.setTag(null);
        this.lightSwitch.setTag(null);
        this.lockSwitch.setTag(null);
        this.rechargeSwitch.setTag(null);
        this.startSwitch.setTag(null);
        this.trackSwitch.setTag(null);
        this.trunkSwitch.setTag(null);
        this.vehicleSwitch.setTag(null);
        this.whistleSwitch.setTag(null);
        this.windowSwitch.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        callbackListener9 = new CallbackClickListener(this, 9);
        callbackListener5 = new CallbackClickListener(this, 5);
        callbackListener6 = new CallbackClickListener(this, 6);
        callbackListener1 = new CallbackClickListener(this, 1);
        callbackListener7 = new CallbackClickListener(this, 7);
        callbackListener2 = new CallbackClickListener(this, 2);
        callbackListener10 = new CallbackClickListener(this, 10);
        callbackListener8 = new CallbackClickListener(this, 8);
        callbackListener4 = new CallbackClickListener(this, 4);
        callbackListener3 = new CallbackClickListener(this, 3);
        callbackListener11 = new CallbackClickListener(this, 11);
        // Schedules the first full bind, which reads every LiveData and attaches every listener.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1000 alone instead of OR-ing it in, which also replaces the
     * all-ones starting value. Every mask that executeBindings tests includes 0x1000, so this
     * single bit forces every value to be re-read and every listener to be re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. Only executeBindings clears the bits, so this stays true
     * from the first setter or LiveData change until the next bind pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable to its typed setter by BR id. A non-null object of the wrong type throws
     * ClassCastException at the cast, while null passes through. Any other id returns false,
     * telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.OperationProtectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is in none of the masks that executeBindings tests, so this setter updates no
     * view. It takes effect only because onClick reads mClickHandler on each tap.
     */
    @Override
    public void setClickHandler(@Nullable com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers EventListener) {
        this.mClickHandler = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in all ten per-field masks. A new view model therefore makes the next bind read
     * every LiveData from it and move the observers off the old view model's fields.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.OperationProtectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes, with the local id it was registered under in
     * executeBindings. Each case sets that field's own bit, 1 << localFieldId; for example, id 5
     * sets 0x20. An id outside 0 to 9 returns false, meaning nothing needs rebinding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMyVehicleProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onWhistleProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCarStartProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLockProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onAirProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onRechargeProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onTrunkProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onLightProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onWindowProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onTrackProtectChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for a change reported under BR._all, which covers the whole value, and
     * returns true so a rebind follows. Any other fieldId is ignored and returns false.
     */
    private boolean onMyVehicleProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMyVehicleProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local id 1, bit 0x2.
     */
    private boolean onWhistleProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWhistleProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local id 2, bit 0x4.
     */
    private boolean onCarStartProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCarStartProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local id 3, bit 0x8.
     */
    private boolean onLockProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLockProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local id 4, bit 0x10.
     */
    private boolean onAirProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAirProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local id 5, bit 0x20.
     */
    private boolean onRechargeProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRechargeProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local id 6, bit 0x40.
     */
    private boolean onTrunkProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTrunkProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local id 7, bit 0x80.
     */
    private boolean onLightProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLightProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local id 8, bit 0x100.
     */
    private boolean onWindowProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWindowProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local id 9, bit 0x200, the highest per-field bit.
     */
    private boolean onTrackProtectChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTrackProtect, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Runs the bind pass. The view model field is read once into a local, so the whole pass works
     * with one view model even if setViewModel runs meanwhile.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them under the lock. A change that arrives
        // while views are being updated sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null or false. If viewModel is null these defaults get bound: old
        // observers are dropped and the affected switches are unchecked.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMyVehicleProtect = null;
        com.galrato.module.settings.viewmodel.OperationProtectViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTrunkProtectValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMyVehicleProtectValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAirProtectValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTrackProtectValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLockProtectValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLightProtectValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRechargeProtectValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWindowProtectValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCarStartProtectValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWhistleProtectValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCarStartProtect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTrackProtect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTrunkProtect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRechargeProtect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWhistleProtect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLightProtect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLockProtect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAirProtect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWindowProtect = null;

        // 0x1bff is bits 0 to 9, 11 and 12, which covers every reason to re-read a LiveData. Bit
        // 10 (clickHandler) is left out because no view displays it.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // 0x1801 combines this field's bit 0x1, the viewModel bit 0x800 and the invalidateAll
            // bit 0x1000. For example, flags of just 0x1 run this block and the matching
            // setChecked block below, and skip the other nine fields.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.myCarProtect
                        viewModelMyVehicleProtect = viewModel.myCarProtect;
                    }
                // Registers under local id 0 and replaces any observer from an earlier pass. A
                // null LiveData drops the observer, so a missing view model stops updates from the
                // old one.
                updateLiveDataRegistration(0, viewModelMyVehicleProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.myCarProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMyVehicleProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMyVehicleProtect != null ? viewModelMyVehicleProtect.getValue() : null);
            }
            // Mask 0x1802: bit 1 plus the viewModel and invalidateAll bits; registers under local
            // id 1.
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchProtect
                        viewModelWhistleProtect = viewModel.searchProtect;
                    }
                updateLiveDataRegistration(1, viewModelWhistleProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWhistleProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWhistleProtect != null ? viewModelWhistleProtect.getValue() : null);
            }
            // Mask 0x1804: bit 2 plus the viewModel and invalidateAll bits; registers under local
            // id 2.
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackProtect
                        viewModelCarStartProtect = viewModel.trackProtect;
                    }
                updateLiveDataRegistration(2, viewModelCarStartProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.trackProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCarStartProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCarStartProtect != null ? viewModelCarStartProtect.getValue() : null);
            }
            // Mask 0x1808: bit 3 plus the same two shared bits; registers under local id 3.
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.doorLockProtect
                        viewModelLockProtect = viewModel.doorLockProtect;
                    }
                updateLiveDataRegistration(3, viewModelLockProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.doorLockProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLockProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockProtect != null ? viewModelLockProtect.getValue() : null);
            }
            // Mask 0x1810: bit 4 plus the shared bits; registers under local id 4.
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.airConProtect
                        viewModelAirProtect = viewModel.airConProtect;
                    }
                updateLiveDataRegistration(4, viewModelAirProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.airConProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAirProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAirProtect != null ? viewModelAirProtect.getValue() : null);
            }
            // Mask 0x1820: bit 5 plus the shared bits; registers under local id 5.
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chargingProtect
                        viewModelRechargeProtect = viewModel.chargingProtect;
                    }
                updateLiveDataRegistration(5, viewModelRechargeProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.chargingProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRechargeProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRechargeProtect != null ? viewModelRechargeProtect.getValue() : null);
            }
            // Mask 0x1840: bit 6 plus the shared bits; registers under local id 6.
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trunkProtect
                        viewModelTrunkProtect = viewModel.trunkProtect;
                    }
                updateLiveDataRegistration(6, viewModelTrunkProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.trunkProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTrunkProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTrunkProtect != null ? viewModelTrunkProtect.getValue() : null);
            }
            // Mask 0x1880: bit 7 plus the shared bits; registers under local id 7.
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lightProtect
                        viewModelLightProtect = viewModel.lightProtect;
                    }
                updateLiveDataRegistration(7, viewModelLightProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lightProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLightProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLightProtect != null ? viewModelLightProtect.getValue() : null);
            }
            // Mask 0x1900: bit 8 plus the shared bits; registers under local id 8.
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.windowProtect
                        viewModelWindowProtect = viewModel.windowProtect;
                    }
                updateLiveDataRegistration(8, viewModelWindowProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.windowProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWindowProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWindowProtect != null ? viewModelWindowProtect.getValue() : null);
            }
            // Mask 0x1a00: bit 9 plus the shared bits; registers under local id 9.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trajectoryProtect
                        viewModelTrackProtect = viewModel.trajectoryProtect;
                    }
                updateLiveDataRegistration(9, viewModelTrackProtect);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.trajectoryProtect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTrackProtectValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTrackProtect != null ? viewModelTrackProtect.getValue() : null);
            }
        }
        // Listeners are attached only when invalidateAll has run, because they are final and never
        // change. A new viewModel or clickHandler does not re-run this block.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Which listener number each view gets decides which onClick case, and so which
            // handler method, a tap on that view reaches.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backImage, callbackListener1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.airSwitch, callbackListener7);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.lightSwitch, callbackListener4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.lockSwitch, callbackListener2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.rechargeSwitch, callbackListener8);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.startSwitch, callbackListener11);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.trackSwitch, callbackListener10);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.trunkSwitch, callbackListener6);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.vehicleSwitch, callbackListener9);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.whistleSwitch, callbackListener5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.windowSwitch, callbackListener3);
        }
        // Each switch is updated only when its own field bit, the viewModel bit or invalidateAll
        // is set, using the value computed above. A null LiveData or a null value unchecks the
        // switch.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.airSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelAirProtectValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lightSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLightProtectValue);
        }
        // The masks here repeat those of the read blocks above, so a switch is set only in a pass
        // that has just computed its value.
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lockSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLockProtectValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rechargeSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelRechargeProtectValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.startSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelCarStartProtectValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.trackSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelTrackProtectValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.trunkSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelTrunkProtectValue);
        }
        // Mask 0x1801 pairs with the local id 0 block above.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vehicleSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelMyVehicleProtectValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.whistleSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelWhistleProtectValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.windowSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelWindowProtectValue);
        }
    }
    /**
     * Receives the number each listener was built with. When no handler is set the tap is dropped
     * silently, and a sourceId outside 1 to 11 matches no case and is ignored.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                // The null check runs on the local copy, so a handler cleared during the tap
                // cannot be null by the time it is called.
                if (clickHandler != null) {
                    clickHandler.navigateBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onLightSwitchToggled(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onLocationSwitchToggled(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onWindowSwitchToggled(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onAlarmSwitchToggled(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onStartSwitchToggled(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onLockSwitchToggled(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onChargeSwitchToggled(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onWhistleSwitchToggled(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onAirSwitchToggled(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.account.operation.OperationProtectFragment.ControlClickHandlers clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onTrunkSwitchToggled(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.myCarProtect
        flag 1 (0x2L): viewModel.searchProtect
        flag 2 (0x4L): viewModel.trackProtect
        flag 3 (0x8L): viewModel.doorLockProtect
        flag 4 (0x10L): viewModel.airConProtect
        flag 5 (0x20L): viewModel.chargingProtect
        flag 6 (0x40L): viewModel.trunkProtect
        flag 7 (0x80L): viewModel.lightProtect
        flag 8 (0x100L): viewModel.windowProtect
        flag 9 (0x200L): viewModel.trajectoryProtect
        flag 10 (0x400L): clickHandler
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
