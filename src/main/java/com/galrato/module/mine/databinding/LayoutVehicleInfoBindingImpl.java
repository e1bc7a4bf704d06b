/*
 * Binds a vehicle-info layout to a view model and a click listener. A long of dirty bits records
 * what changed. The setters, the LiveData callbacks and invalidateAll set bits and ask for a
 * rebind. executeBindings then reads only the changed LiveData values and pushes text, visibility,
 * color and enabled state into the views. Clicks come back through _internalCallbackOnClick, which
 * picks a listener action by source id.
 */
package com.galrato.module.mine.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.R;

import callback.ClickCallback;

public class LayoutVehicleInfoBindingImpl extends LayoutVehicleInfoBinding implements ClickCallback.Listener {

    /**
     * Passed to mapBindings as the table of included layouts; null means none are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 10 through 24 of the 25-slot bindings array that mapBindings
     * fills. Each slot must match the index the private constructor casts, for example iv_vehicle
     * goes to slot 11 and is cast as an ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_vehicle, 10);
        sViewsWithIds.put(R.id.iv_vehicle, 11);
        sViewsWithIds.put(R.id.cl_info, 12);
        sViewsWithIds.put(R.id.tv_type_title, 13);
        sViewsWithIds.put(R.id.iv_type_forward, 14);
        sViewsWithIds.put(R.id.iv_type_line, 15);
        sViewsWithIds.put(R.id.tv_license_title, 16);
        sViewsWithIds.put(R.id.iv_license_forward, 17);
        sViewsWithIds.put(R.id.iv_license_line, 18);
        sViewsWithIds.put(R.id.tv_vin_title, 19);
        sViewsWithIds.put(R.id.iv_vin_forward, 20);
        sViewsWithIds.put(R.id.tv_ble_stat_title, 21);
        sViewsWithIds.put(R.id.iv_stat_forward, 22);
        sViewsWithIds.put(R.id.iv_ble_stat_line, 23);
        sViewsWithIds.put(R.id.iv_set_forward, 24);
    }
    // pending rebind bits
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener vehicleClickListener;
    /**
     * Attached to bindButton in executeBindings; its source id 3 leads to openUnbind in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener bleClickListener;
    /**
     * Attached to licenseView; its source id 1 leads to openModifyLicense.
     */
    @Nullable
    private final android.view.View.OnClickListener typeClickListener;

    /**
     * mapBindings walks the root view once and returns 25 slots: 0 is the root, 1 to 9 are views
     * found by their binding tags, and 10 to 24 come from sViewsWithIds.
     */
    public LayoutVehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of LiveData slots this binding observes, matching cases
     * 0 to 5 in onFieldChange and the indices given to updateLiveDataRegistration.
     */
    private LayoutVehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            );
        // Clearing the tags that mapBindings used to find these views leaves the views without
        // binding markers once they are mapped.
        this.bindButton.setTag(null);
        this.bluetoothLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bleSetTitle.setTag(null);
        this.bleStat.setTag(null);
        this.curLicense.setTag(null);
        this.curType.setTag(null);
        this.curVin.setTag(null);
        this.bleSetView.setTag(null);
        this.licenseView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        vehicleClickListener = new ClickCallback(this, 2);
        bleClickListener = new ClickCallback(this, 3);
        typeClickListener = new ClickCallback(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass computes every value and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 to 0x20 are the six LiveData slots in slot order, 0x40 is the listener, 0x80
     * the view model and 0x100 a full rebind. Plain assignment is enough because 0x100 is part of
     * every mask in executeBindings, so each block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true for any set bit, including 0x40 alone, even though no view update depends on
     * that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell that the
     * variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galrato.module.mine.DataBindingIds.eventListener == variableId) {
            setListener((com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions) variable);
        }
        else if (com.galrato.module.mine.DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MyVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in none of the masks in executeBindings, so a new listener changes no view.
     * _internalCallbackOnClick reads mListener at click time instead.
     */
    @Override
    public void setListener(@Nullable com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions EventListener) {
        this.mListener = EventListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.galrato.module.mine.DataBindingIds.eventListener);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every data mask (0x181 to 0x1a0), so a new view model makes the next pass
     * re-register and reread all six LiveData fields, or null them all when the model is null.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyVehicleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.galrato.module.mine.DataBindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, for example 4 for licenseNo. A
     * true result tells the binding framework to schedule a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCurVinChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onVehicleSeriesChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onIsShareCarChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onIsShowBleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLicenseNoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onBleActivatedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId equals DataBindingIds.calibrateStep; any other field id
     * leaves the flags alone and returns false. The five handlers below follow the same rule, each
     * with its own bit.
     */
    private boolean onCurVinChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurVin, int fieldId) {
        if (fieldId == com.galrato.module.mine.DataBindingIds.calibrateStep) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVehicleSeriesChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleSeries, int fieldId) {
        if (fieldId == com.galrato.module.mine.DataBindingIds.calibrateStep) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsShareCarChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShareCar, int fieldId) {
        if (fieldId == com.galrato.module.mine.DataBindingIds.calibrateStep) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsShowBleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowBle, int fieldId) {
        if (fieldId == com.galrato.module.mine.DataBindingIds.calibrateStep) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLicenseNoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicenseNo, int fieldId) {
        if (fieldId == com.galrato.module.mine.DataBindingIds.calibrateStep) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds three outputs at once: the title color, the status text and the enabled state
     * of bleSetView.
     */
    private boolean onBleActivatedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBleActivated, int fieldId) {
        if (fieldId == com.galrato.module.mine.DataBindingIds.calibrateStep) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCurVinGetValue = null;
        int viewModelIsShareCarViewGONEViewVISIBLE = 0;
        int viewModelIsShowBleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelVehicleSeriesGetValue = null;
        java.lang.String viewModelBleActivatedBleStatText = null;
        int viewModelBleActivatedBleSetTitleTextColor = 0;
        java.lang.String viewModelLicenseNoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLicenseNo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowBle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShareCar = null;
        boolean safeUnboxViewModelIsShareCar = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBleActivated = null;
        // The view model is read once into a local, so one pass uses a single model even if
        // setViewModel runs meanwhile.
        com.galrato.module.mine.viewmodel.MyVehicleViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVehicleSeries = null;
        boolean safeUnboxViewModelBleActivated = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurVin = null;
        boolean safeUnboxViewModelIsShowBle = false;
        java.lang.Boolean viewModelIsShareCarGetValue = null;
        java.lang.Boolean viewModelIsShowBleGetValue = null;
        java.lang.Boolean viewModelBleActivatedGetValue = null;

        // 0x1bf is every bit except 0x40. A call to setListener alone (0x40) skips all of the
        // reading below; a curVin change (0x1) enters here and then only the 0x181 block.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 is curVin's bit plus the view-model and full-rebind bits, so this field is
            // reread when it changes or when the whole model changes.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.curVin
                        viewModelCurVin = viewModel.curVin;
                    }
                    // Observes slot 0 so later curVin changes reach onFieldChange with
                    // localFieldId 0; it runs even with a null view model.
                    updateLiveDataRegistration(0, viewModelCurVin);


                    // With no view model or no LiveData the value stays null, and curVin later
                    // gets null text.
                    if (viewModelCurVin != null) {
                        // read viewModel.curVin.getValue()
                        viewModelCurVinGetValue = viewModelCurVin.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleSeries
                        viewModelVehicleSeries = viewModel.vehicleSeries;
                    }
                    updateLiveDataRegistration(1, viewModelVehicleSeries);


                    if (viewModelVehicleSeries != null) {
                        // read viewModel.vehicleSeries.getValue()
                        viewModelVehicleSeriesGetValue = viewModelVehicleSeries.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false, so an unset isShareCar leaves bindButton
            // VISIBLE and only true hides it.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShareCar
                        viewModelIsShareCar = viewModel.isShareCar;
                    }
                    updateLiveDataRegistration(2, viewModelIsShareCar);


                    if (viewModelIsShareCar != null) {
                        // read viewModel.isShareCar.getValue()
                        viewModelIsShareCarGetValue = viewModelIsShareCar.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShareCar.getValue())
                    safeUnboxViewModelIsShareCar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShareCarGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(safeUnboxViewModelIsShareCar) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShareCar.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsShareCarViewGONEViewVISIBLE = ((safeUnboxViewModelIsShareCar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The opposite polarity to isShareCar: a null or false isShowBle hides
            // bluetoothLayout, and only true shows it.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBle
                        viewModelIsShowBle = viewModel.isShowBle;
                    }
                    updateLiveDataRegistration(3, viewModelIsShowBle);


                    if (viewModelIsShowBle != null) {
                        // read viewModel.isShowBle.getValue()
                        viewModelIsShowBleGetValue = viewModelIsShowBle.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBle.getValue())
                    safeUnboxViewModelIsShowBle = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowBleGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(safeUnboxViewModelIsShowBle) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBle.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowBleViewVISIBLEViewGONE = ((safeUnboxViewModelIsShowBle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The license text is passed through unchanged, null included.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.licenseNo
                        viewModelLicenseNo = viewModel.licenseNo;
                    }
                    updateLiveDataRegistration(4, viewModelLicenseNo);


                    if (viewModelLicenseNo != null) {
                        // read viewModel.licenseNo.getValue()
                        viewModelLicenseNoGetValue = viewModelLicenseNo.getValue();
                    }
            }
            // A null bleActivated counts as inactive: gray title, the inactivated status string
            // and a disabled bleSetView.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bleActivated
                        viewModelBleActivated = viewModel.bleActivated;
                    }
                    updateLiveDataRegistration(5, viewModelBleActivated);


                    if (viewModelBleActivated != null) {
                        // read viewModel.bleActivated.getValue()
                        viewModelBleActivatedGetValue = viewModelBleActivated.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleActivated.getValue())
                    safeUnboxViewModelBleActivated = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBleActivatedGetValue);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(safeUnboxViewModelBleActivated) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleActivated.getValue()) ? @color/mine_text_white : @color/mine_text_gray
                    viewModelBleActivatedBleSetTitleTextColor = ((safeUnboxViewModelBleActivated) ? (androidx.databinding.ViewDataBinding.getColorFromResource(bleSetTitle, R.color.mine_text_white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(bleSetTitle, R.color.mine_text_gray)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleActivated.getValue()) ? R.string.mine_garage_detail_ble_stat_activated : R.string.mine_garage_detail_ble_stat_inactivated
                    viewModelBleActivatedBleStatText = bleStat.getResources().getString((safeUnboxViewModelBleActivated) ? (R.string.mine_garage_detail_ble_stat_activated) : (R.string.mine_garage_detail_ble_stat_inactivated));
            }
        }
        // Each view is written only when its mask matches the snapshot, so a pass triggered by one
        // field leaves the other views untouched.
        if ((dirtyFlags & 0x184L) != 0) {

            this.bindButton.setVisibility(viewModelIsShareCarViewGONEViewVISIBLE);
        }
        // The click listeners are attached only on a full rebind (0x100), which happens after
        // invalidateAll, and not on later per-field passes.
        if ((dirtyFlags & 0x100L) != 0) {

            // bindButton leads to openUnbind, bleSetView to openBleSet and licenseView to
            // openModifyLicense, through source ids 3, 2 and 1.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.bindButton, bleClickListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.bleSetView, vehicleClickListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.licenseView, typeClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.bluetoothLayout.setVisibility(viewModelIsShowBleViewVISIBLEViewGONE);
        }
        // Disabling bleSetView when the device is not activated means Android delivers no clicks
        // to it, so openBleSet cannot run from that view while it is disabled.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.bleSetTitle.setTextColor(viewModelBleActivatedBleSetTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bleStat, viewModelBleActivatedBleStatText);
            this.bleSetView.setEnabled(safeUnboxViewModelBleActivated);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.curLicense, viewModelLicenseNoGetValue);
        }
        // The vehicle series goes through a module binding adapter rather than plain setText.
        if ((dirtyFlags & 0x182L) != 0) {

            com.galrato.module.mine.adapter.MineBindingAdapters.bindNewGseText(this.curType, viewModelVehicleSeriesGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.curVin, viewModelCurVinGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // listener
        com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions listener = mListener;



        // mListener is read once into a local before the switch, so a concurrent setListener
        // cannot null it between the check and the call. With a null listener, every click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // listener
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {


                    listener.openModifyLicense();
                }
                break;
            }
            // The only action that receives the clicked view.
            case 2: {
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openBleSet(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from bleClickListener, which is attached to bindButton.
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openUnbind();
                }
                break;
            }
        }
    }
}
