/*
 * Binds the new-driver-group screen: it maps 25 views from the inflated layout, wires four
 * clickable views to the fragment's click handler, and fills two status labels from the fragment's
 * driver and garage LiveData lists. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits under the object
 * lock, then redoes only the work those bits call for. The driver list is observed in local field
 * slot 0 and the garage list in slot 1, and both are re-registered whenever their source may have
 * changed. Clicks arrive through ClickHandler ids 1 to 4 and are routed in onClick.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.basemodule.data.network.model.carmanager.Driver;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.DriverGroupNewFragment;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

import java.util.List;

import callback.ClickHandler;

/**
 * Acts as ClickHandler.ClickCallback for its own four ClickHandler instances, so every click lands
 * in onClick with the id given at construction.
 */
public class FragmentDriverNewGroupBindingImpl extends FragmentDriverNewGroupBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, which
     * holds slots 7 to 24; slots 0 to 6 are the seven views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewIndexMap = new SparseIntArray();

    static {
        sViewIndexMap.put(R.id.cl_title, 7);
        sViewIndexMap.put(R.id.tv_title, 8);
        sViewIndexMap.put(R.id.cl_items_authorize_content, 9);
        sViewIndexMap.put(R.id.tv_authorize_content_title, 10);
        sViewIndexMap.put(R.id.iv_authorize_content_forward, 11);
        sViewIndexMap.put(R.id.iv_authorize_content_line, 12);
        sViewIndexMap.put(R.id.edit_group_name, 13);
        sViewIndexMap.put(R.id.cl_items_authorize_acount, 14);
        sViewIndexMap.put(R.id.iv_authorize_acount_forward, 15);
        sViewIndexMap.put(R.id.iv_authorize_acount_line, 16);
        sViewIndexMap.put(R.id.cl_items_remarks, 17);
        sViewIndexMap.put(R.id.iv_remarks_forward, 18);
        sViewIndexMap.put(R.id.iv_remarks_line, 19);
        sViewIndexMap.put(R.id.cl_items_authorize_endDate, 20);
        sViewIndexMap.put(R.id.tv_authorize_endDate_title, 21);
        sViewIndexMap.put(R.id.iv_authorize_endDate_forward, 22);
        sViewIndexMap.put(R.id.iv_authorize_endDate_line, 23);
        sViewIndexMap.put(R.id.edit_remark, 24);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-work bits: 0x1 driver list changed, 0x2 vehicle list changed, 0x4 listener set, 0x8
     * fragment set, 0x20 full rebind. executeBindings adds 0x40 through 0x2000 to its local copy
     * to record null, empty and selected outcomes. Starts at -1 (all bits set) until the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click listeners for ids 1 to 4, which are the back image, vehicle row, driver row and submit
     * button; built once in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mClickCallback1;
    @Nullable
    private final View.OnClickListener mClickCallback2;
    @Nullable
    private final View.OnClickListener mClickCallback4;
    @Nullable
    private final View.OnClickListener mClickCallback3;

    public FragmentDriverNewGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the total slot count: the seven tagged views plus the 18 entries of sViewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludedLayouts, sViewIndexMap));
    }

    private FragmentDriverNewGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the two LiveData slots used in
        // executeBindings; each array slot is cast to the view type the base constructor expects,
        // e.g. slot 13 (edit_group_name) becomes an EditText.
        super(bindingComponent, root, 2, (Button) bindings[6], (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[7], (EditText) bindings[13], (EditText) bindings[24],
                (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[11], (ImageView) bindings[12],
                (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[1], (ImageView) bindings[18],
                (ImageView) bindings[19], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[21],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8]);
        // Clears the tags on the bound views now that mapBindings has located them, so they no
        // longer carry layout tags.
        editDeleteButton.setTag(null);
        backImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        selectVehicle.setTag(null);
        inputDriverText.setTag(null);
        selectGroupDriver.setTag(null);
        selectVehicleText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Each ClickHandler reports back to onClick with its id, so these ids must match the cases
        // there.
        mClickCallback1 = new ClickHandler(this, 1);
        mClickCallback2 = new ClickHandler(this, 2);
        mClickCallback4 = new ClickHandler(this, 4);
        mClickCallback3 = new ClickHandler(this, 3);
        // Must come after the callbacks are assigned, because the first executeBindings pass it
        // schedules attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.eventListener == variableId) {
            setListener((DriverGroupNewFragment.ClickHandler) variable);
        } else if (BR.fragment == variableId) {
            setFragment((DriverGroupNewFragment) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((DriverGroupViewModel) variable);
        }
        return true;
    }

    @Override
    public void setListener(@Nullable DriverGroupNewFragment.ClickHandler eventListener) {
        this.listener = eventListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable DriverGroupNewFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DriverGroupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDriverList((MutableLiveData<List<Driver>>) object, fieldId);
            case 1:
                return onChangeVehicleList((MutableLiveData<List<GarageBean>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDriverList(MutableLiveData<List<Driver>> DriverList, int fieldId) {
        // Only a whole-value change (BR.all) marks the driver text stale. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Counterpart for the garage list in slot 1: bit 0x2 falls only inside the 0x2a mask, so only
     * the vehicle label is recomputed.
     */
    private boolean onChangeVehicleList(MutableLiveData<List<GarageBean>> VehicleList, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                DriverGroupNewFragment.ClickHandler listener = this.listener;


                boolean listenerJavaLangObjectNull = false;

                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                DriverGroupNewFragment.ClickHandler listener = this.listener;


                boolean listenerJavaLangObjectNull = false;

                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.openVehicleSelect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                DriverGroupNewFragment.ClickHandler listener = this.listener;


                boolean listenerJavaLangObjectNull = false;

                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.openDriverSelect();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                DriverGroupNewFragment.ClickHandler listener = this.listener;


                boolean listenerJavaLangObjectNull = false;

                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.submit();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change arriving while this
        // pass runs sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        DriverGroupNewFragment fragment = this.fragment;
        // fragment.getDrivers().getValue()
        List<Driver> fragmentDriversValue = null;
        // fragment.getGarages().getValue()
        List<GarageBean> fragmentGaragesValue = null;
        // fragment.getDrivers().getValue() == null
        boolean fragmentDriversValueNull = false;
        // fragment.getGarages().getValue() == null
        boolean fragmentGaragesValueNull = false;
        // fragment.getDrivers().getValue().size() == 0
        boolean fragmentDriversEmpty = false;
        // text of the driver row
        String driverSelectText = null;
        // text of the vehicle row
        String vehicleSelectText = null;

        // 0x2b = 0x20 | 0x8 | 0x2 | 0x1: all LiveData work is skipped unless a full rebind, a new
        // fragment or a change to either list is pending.
        if ((dirtyFlags & 0x2bL) != 0) {
            // 0x29 = 0x20 | 0x8 | 0x1 are the driver-side triggers, so a vehicle-only change (0x2)
            // leaves the driver label alone.
            if ((dirtyFlags & 0x29L) != 0) {
                // fragment.getDrivers()
                LiveData<List<Driver>> fragmentDrivers = null;
                if (fragment != null) {
                    fragmentDrivers = fragment.getDrivers();
                }
                // Re-registering on each pass keeps slot 0 pointed at the current fragment's
                // LiveData; with a null fragment the slot receives null.
                updateLiveDataRegistration(0, fragmentDrivers);
                if (fragmentDrivers != null) {
                    fragmentDriversValue = fragmentDrivers.getValue();
                }
                fragmentDriversValueNull = fragmentDriversValue == null;
                // 0x80 marks a null list and 0x40 a non-null one, whose size is checked below.
                if (fragmentDriversValueNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0x2a = 0x20 | 0x8 | 0x2 are the vehicle-side triggers, mirroring the driver branch
            // with slot 1 and bits 0x200 (null) and 0x100 (non-null).
            if ((dirtyFlags & 0x2aL) != 0) {
                // fragment.getGarages()
                LiveData<List<GarageBean>> fragmentGarages = null;
                if (fragment != null) {
                    fragmentGarages = fragment.getGarages();
                }
                updateLiveDataRegistration(1, fragmentGarages);
                if (fragmentGarages != null) {
                    fragmentGaragesValue = fragmentGarages.getValue();
                }
                fragmentGaragesValueNull = fragmentGaragesValue == null;
                if (fragmentGaragesValueNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // fragment.getGarages().getValue().size() == 0
        boolean fragmentGaragesEmpty = (dirtyFlags & 0x100L) != 0
                && (fragmentGaragesValue != null ? fragmentGaragesValue.size() : 0) == 0;
        // Example: an empty driver list sets 0x40 above and has size 0, so it counts as empty; a
        // list of 2 drivers does not.
        if ((dirtyFlags & 0x40L) != 0 && (fragmentDriversValue != null ? fragmentDriversValue.size() : 0) == 0) {
            fragmentDriversEmpty = true;
        }

        if ((dirtyFlags & 0x29L) != 0) {
            // a missing or empty list means nothing is selected yet
            boolean driversUnselected = fragmentDriversValueNull || fragmentDriversEmpty;
            // Example: a null list (0x80) or an empty one both give bit 0x2000 and the unselected
            // string, while a list of 3 drivers gives 0x1000 and the other string; both strings
            // are fixed literals here.
            dirtyFlags |= driversUnselected ? 0x2000L : 0x1000L;
            driverSelectText = driversUnselected ? "请选择" : "已选择";
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            boolean garagesUnselected = fragmentGaragesValueNull || fragmentGaragesEmpty;
            // Same rule for garages: a null or empty list gives bit 0x800 and the unselected
            // string, any other list gives 0x400.
            dirtyFlags |= garagesUnselected ? 0x800L : 0x400L;
            vehicleSelectText = garagesUnselected ? "请选择" : "已选择";
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind, since the four callbacks are final and
            // never change; they go through the shared BindingAdapters helper rather than
            // setOnClickListener.
            BindingAdapters.setDebouncedOnClick(this.editDeleteButton, mClickCallback4);
            BindingAdapters.setDebouncedOnClick(this.backImage, mClickCallback1);
            BindingAdapters.setDebouncedOnClick(this.selectGroupDriver, mClickCallback3);
            BindingAdapters.setDebouncedOnClick(this.selectVehicle, mClickCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Guarded by the same mask that computed driverSelectText, so the label is never
            // overwritten with the initial null from a pass that skipped that computation.
            TextViewBindingAdapter.setText(this.inputDriverText, driverSelectText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Uses the 0x2a mask for the same reason, which leaves the vehicle label untouched on
            // driver-only changes.
            TextViewBindingAdapter.setText(this.selectVehicleText, vehicleSelectText);
        }
    }
}
