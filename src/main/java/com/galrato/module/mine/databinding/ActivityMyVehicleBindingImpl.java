/*
 * Binds a layout's views to a MyVehicleViewModel and sends clicks on six views to a VehicleActions
 * handler. Setting the view model or the handler, or a change in one of eight observed LiveData
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock. It then re-reads only the LiveData whose bits are set, and
 * writes text, visibility, text colour and enabled state into the views. Click listeners are
 * attached only on a full invalidation, and each click reaches the handler through
 * _internalCallbackOnClick, which switches on the listener's numeric id.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

import callback.ClickCallback;

/**
 * Adds the dirty-bit state, the root and slot-12 views and the six click listeners to the view
 * fields that ActivityMyVehicleBinding receives through its constructor.
 */
public class ActivityMyVehicleBindingImpl extends ActivityMyVehicleBinding  implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no child bindings.
        sIncludes = null;
        // Maps view ids to slots 14 to 34 of the array that mapBindings fills; slots 0 to 13 hold
        // the views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_img, 14);
        sViewsWithIds.put(R.id.cl_title, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.baseline, 17);
        sViewsWithIds.put(R.id.car, 18);
        sViewsWithIds.put(R.id.content, 19);
        sViewsWithIds.put(R.id.fl_vehicle, 20);
        sViewsWithIds.put(R.id.cl_info, 21);
        sViewsWithIds.put(R.id.tv_type_title, 22);
        sViewsWithIds.put(R.id.iv_type_forward, 23);
        sViewsWithIds.put(R.id.iv_type_line, 24);
        sViewsWithIds.put(R.id.tv_license_title, 25);
        sViewsWithIds.put(R.id.iv_license_forward, 26);
        sViewsWithIds.put(R.id.iv_license_line, 27);
        sViewsWithIds.put(R.id.tv_vin_title, 28);
        sViewsWithIds.put(R.id.iv_vin_forward, 29);
        sViewsWithIds.put(R.id.iv_auth_forward, 30);
        sViewsWithIds.put(R.id.tv_ble_stat_title, 31);
        sViewsWithIds.put(R.id.iv_stat_forward, 32);
        sViewsWithIds.put(R.id.iv_ble_stat_line, 33);
        sViewsWithIds.put(R.id.iv_set_forward, 34);
    }

    /**
     * Bits 0x1 to 0x80 stand for the eight observed LiveData fields in local field order 0 to 7,
     * 0x100 for the handler, 0x200 for the view model and 0x400 for a full rebind. The field
     * starts at -1 (all bits set), but invalidateAll in the constructor replaces that with 0x400.
     * Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.ScrollView mboundView0;

    @NonNull
    private final android.widget.LinearLayout mboundView12;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback5;

    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivityMyVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the size of the view array, which covers slots 0 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMyVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observed local fields, matching the ids 0 to 7 used by onFieldChange
        // and updateLiveDataRegistration. Each argument casts the view that mapBindings put in
        // that slot.
        super(bindingComponent, root, 8
            , (com.google.android.material.internal.BaselineLayout) bindings[17]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[3]
            );
        // Resets to null the tag of each bound view in slots 0 to 13; views located through
        // sViewsWithIds keep their tags.
        this.bindButton.setTag(null);
        this.clBluetooth.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.tvAuthTitle.setTag(null);
        this.tvAuthVin.setTag(null);
        this.tvBleSetTitle.setTag(null);
        this.tvBleStat.setTag(null);
        this.tvCurLicense.setTag(null);
        this.tvCurType.setTag(null);
        this.tvCurVin.setTag(null);
        this.viewBleSet.setTag(null);
        this.viewLicense.setTag(null);
        // Links this binding to the root view, so looking up the binding from that view returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        mCallback6 = new ClickCallback(this, 6);
        mCallback5 = new ClickCallback(this, 5);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        // Schedules the first full pass. With 0x400 set, every block in executeBindings runs,
        // because each mask it tests includes 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing: 0x400 on its own already satisfies every mask in
                // executeBindings, so any other pending bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings are included, so only this binding's own bits decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setHandler((com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MyVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions Handler) {
        // Bit 0x100 is not in any mask tested by executeBindings, so this rebind changes no view.
        // A new handler still takes effect because _internalCallbackOnClick reads mHandler at
        // click time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyVehicleViewModel ViewModel) {
        // Bit 0x200 is in all eight LiveData masks (0x601 through 0x680), so a new view model
        // makes the next pass re-read and re-register all eight fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurVin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleSeriesName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVehicleShiMingString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowShare((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShareCar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowBle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLicenseNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBleActivated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and returns true only for field id BR.calibrateStep; any other id leaves the
     * flags untouched.
     */
    private boolean onChangeViewModelCurVin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurVin, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1 with bit 0x2. The bit doubles with each slot, up to 0x80 for slot 7.
     */
    private boolean onChangeViewModelVehicleSeriesName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleSeriesName, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleShiMingString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleShiMingString, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowShare(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowShare, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShareCar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShareCar, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowBle, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicenseNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicenseNo, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBleActivated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBleActivated, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the pending bits under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurVin = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowShare = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBleActivated = null;
        // Read once into a local. A null view model leaves every LiveData local and every value
        // null.
        com.galrato.module.mine.viewmodel.MyVehicleViewModel viewModel = mViewModel;
        java.lang.String viewModelCurVinGetValue = null;
        java.lang.String viewModelVehicleSeriesNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShareCar = null;
        int viewModelIsShowShareViewVISIBLEViewVISIBLEGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowShare = false;
        java.lang.String viewModelVehicleShiMingStringGetValue = null;
        int viewModelIsShareCarViewVISIBLEViewVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVehicleShiMingString = null;
        int viewModelIsShowBleViewVISIBLEViewVISIBLEGONE = 0;
        java.lang.String viewModelLicenseNoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVehicleSeriesName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShareCar = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicenseNo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBle = false;
        java.lang.Boolean viewModelIsShareCarGetValue = null;
        int viewModelBleActivatedStringBleStatActivatedStringBleStatInactivatedColorTextColorColorMineTextGray = 0;
        java.lang.String viewModelBleActivatedBleStatTextResourcesGetStringViewModelBleActivatedStringBleStatActivatedStringBleStatInactivated = null;
        java.lang.Boolean viewModelIsShowBleGetValue = null;
        java.lang.Boolean viewModelIsShowShareGetValue = null;
        int viewModelBleActivatedColorTextColorColorMineTextGray = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBleActivatedStringBleStatActivatedStringBleStatInactivated = false;
        java.lang.Boolean viewModelBleActivatedStringBleStatActivatedStringBleStatInactivated = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowBle = null;

        // 0x6ff covers the eight LiveData bits plus 0x200 and 0x400, so a pass with only the
        // handler bit 0x100 skips all reads.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x601 = 0x400 | 0x200 | 0x1, so curVin is re-read on a full rebind, on a new view
            // model or on a curVin change.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.curVin
                        viewModelCurVin = viewModel.curVin;
                    }
                    // Observes the current LiveData in slot 0 and replaces any earlier
                    // registration in that slot. Passing null, when the view model is missing,
                    // drops the observation.
                    updateLiveDataRegistration(0, viewModelCurVin);


                    if (viewModelCurVin != null) {
                        // read viewModel.curVin.getValue()
                        viewModelCurVinGetValue = viewModelCurVin.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vehicleSeriesName
                        viewModelVehicleSeriesName = viewModel.vehicleSeriesName;
                    }
                    updateLiveDataRegistration(1, viewModelVehicleSeriesName);


                    if (viewModelVehicleSeriesName != null) {
                        // read viewModel.vehicleSeriesName.getValue()
                        viewModelVehicleSeriesNameGetValue = viewModelVehicleSeriesName.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vehicleShiMingString
                        viewModelVehicleShiMingString = viewModel.getVehicleShiMingString();
                    }
                    updateLiveDataRegistration(2, viewModelVehicleShiMingString);


                    if (viewModelVehicleShiMingString != null) {
                        // read viewModel.vehicleShiMingString.getValue()
                        viewModelVehicleShiMingStringGetValue = viewModelVehicleShiMingString.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowShare
                        viewModelIsShowShare = viewModel.isShowShare;
                    }
                    updateLiveDataRegistration(3, viewModelIsShowShare);


                    if (viewModelIsShowShare != null) {
                        // read viewModel.isShowShare.getValue()
                        viewModelIsShowShareGetValue = viewModelIsShowShare.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowShare.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowShare = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowShareGetValue);

                // Records the branch taken in the local copy only: 0x4000 for true and 0x2000 for
                // false. mDirtyFlags is not touched.
                if((dirtyFlags & 0x608L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowShare) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowShare.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsShowShareViewVISIBLEViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShareCar
                        viewModelIsShareCar = viewModel.isShareCar;
                    }
                    updateLiveDataRegistration(4, viewModelIsShareCar);


                    if (viewModelIsShareCar != null) {
                        // read viewModel.isShareCar.getValue()
                        viewModelIsShareCarGetValue = viewModelIsShareCar.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShareCar.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsShareCar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShareCarGetValue);

                if((dirtyFlags & 0x610L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShareCar) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShareCar.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsShareCarViewVISIBLEViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShareCar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null isShowBle, or a missing view model, hides clBluetooth.
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowBle
                        viewModelIsShowBle = viewModel.isShowBle;
                    }
                    updateLiveDataRegistration(5, viewModelIsShowBle);


                    if (viewModelIsShowBle != null) {
                        // read viewModel.isShowBle.getValue()
                        viewModelIsShowBleGetValue = viewModelIsShowBle.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBle.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBle = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowBleGetValue);

                if((dirtyFlags & 0x620L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBle) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBle.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsShowBleViewVISIBLEViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x640L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.licenseNo
                        viewModelLicenseNo = viewModel.licenseNo;
                    }
                    // Slot 6. As with the other fields, re-registering on each pass keeps the
                    // observer attached to whichever LiveData the current view model holds.
                    updateLiveDataRegistration(6, viewModelLicenseNo);


                    if (viewModelLicenseNo != null) {
                        // read viewModel.licenseNo.getValue()
                        viewModelLicenseNoGetValue = viewModelLicenseNo.getValue();
                    }
            }
            // A null bleActivated counts as inactive: it shows the inactivated string, uses the
            // mine_text_gray colour and disables viewBleSet.
            if ((dirtyFlags & 0x680L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bleActivated
                        viewModelBleActivated = viewModel.bleActivated;
                    }
                    updateLiveDataRegistration(7, viewModelBleActivated);


                    if (viewModelBleActivated != null) {
                        // read viewModel.bleActivated.getValue()
                        viewModelBleActivatedStringBleStatActivatedStringBleStatInactivated = viewModelBleActivated.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleActivated.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelBleActivatedStringBleStatActivatedStringBleStatInactivated = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBleActivatedStringBleStatActivatedStringBleStatInactivated);

                if((dirtyFlags & 0x680L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBleActivatedStringBleStatActivatedStringBleStatInactivated) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleActivated.getValue()) ? @string/mine_garage_detail_ble_stat_activated : @string/mine_garage_detail_ble_stat_inactivated
                viewModelBleActivatedBleStatTextResourcesGetStringViewModelBleActivatedStringBleStatActivatedStringBleStatInactivated = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBleActivatedStringBleStatActivatedStringBleStatInactivated) ? (tvBleStat.getResources().getString(R.string.mine_garage_detail_ble_stat_activated)) : (tvBleStat.getResources().getString(R.string.mine_garage_detail_ble_stat_inactivated)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleActivated.getValue()) ? @color/text_color : @color/mine_text_gray
                viewModelBleActivatedColorTextColorColorMineTextGray = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBleActivatedStringBleStatActivatedStringBleStatInactivated) ? (com.galrato.module.mine.R.color.text_color) : (com.galrato.module.mine.R.color.mine_text_gray));

                // read androidx.databinding.ViewDataBinding.getColorFromResource(viewModel.bleActivated.getValue() ? @color/text_color : @color/mine_text_gray)
                viewModelBleActivatedStringBleStatActivatedStringBleStatInactivatedColorTextColorColorMineTextGray = androidx.databinding.ViewDataBinding.getColorFromResource(tvBleSetTitle, viewModelBleActivatedColorTextColorColorMineTextGray);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // The listeners are final, so they are attached only on a full rebind (0x400). A
            // handler change needs no re-attach because clicks read mHandler when they happen.
            BindingAdapters.setOnClick(this.bindButton, mCallback6);
            BindingAdapters.setOnClick(this.ivBack, mCallback1);
            BindingAdapters.setOnClick(this.mboundView12, mCallback5);
            BindingAdapters.setOnClick(this.tvAuthTitle, mCallback3);
            BindingAdapters.setOnClick(this.viewBleSet, mCallback4);
            BindingAdapters.setOnClick(this.viewLicense, mCallback2);
        }
        // Each view write is gated by the same mask as the block that computed its value. A
        // default such as 0 or null is therefore never written for a field that was not read in
        // this pass.
        if ((dirtyFlags & 0x610L) != 0) {

            this.bindButton.setVisibility(viewModelIsShareCarViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.clBluetooth.setVisibility(viewModelIsShowBleViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView12.setVisibility(viewModelIsShowShareViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Shows the value of the LiveData returned by getVehicleShiMingString; it is null when
            // that LiveData or the view model is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthVin, viewModelVehicleShiMingStringGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The colour resource is resolved with tvBleSetTitle's context, so it follows that
            // view's theme.
            this.tvBleSetTitle.setTextColor(viewModelBleActivatedStringBleStatActivatedStringBleStatInactivatedColorTextColorColorMineTextGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBleStat, viewModelBleActivatedBleStatTextResourcesGetStringViewModelBleActivatedStringBleStatActivatedStringBleStatInactivated);
            // Disabled when bleActivated is false or null. A disabled viewBleSet delivers no
            // click, so openBleSet (id 4) then cannot be reached through it.
            this.viewBleSet.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelBleActivatedStringBleStatActivatedStringBleStatInactivated);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurLicense, viewModelLicenseNoGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurType, viewModelVehicleSeriesNameGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurVin, viewModelCurVinGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions eventListener = mHandler;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // Reads the handler once into a local. A null handler turns every click into a no-op.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {






            // Source ids map to views as follows: 1 ivBack, 2 viewLicense, 3 tvAuthTitle, 4
            // viewBleSet, 5 mboundView12 and 6 bindButton, following the setOnClick calls in
            // executeBindings.
            switch(sourceId) {
                case 1: {
                    eventListener.onBack();
                    break;
                }
                case 2: {
                    eventListener.openModifyLicense();
                    break;
                }
                case 3: {
                    eventListener.requestVehicleLocation();
                    break;
                }
                case 4: {
                    // Of the six actions, only this one receives the clicked view.
                    eventListener.openBleSet(callbackArg_0);
                    break;
                }
                case 5: {
                    eventListener.openShareVehicle();
                    break;
                }
                case 6: {
                    eventListener.openUnbind();
                    break;
                }
            }
        }
    }
}
