/*
 * Binds the charge-limit dialog: two rows choose a 100 or 90 limit, a cancel text closes the
 * dialog, and two check boxes mirror the view model's chargeLimit LiveData. The constructor maps
 * the views, clears their tags and builds three click listeners. executeBindings then attaches the
 * listeners and sets the boxes from dirty bits set by invalidateAll, setViewModel and chargeLimit
 * changes. Clicks go through _internalCallbackOnClick, which reads the fragment at click time, so
 * a fragment change needs no rebinding of listeners.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.BR;

import callback.ClickListener;

public class DialogChargePowerBindingImpl extends DialogChargePowerBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are listed by id, at slots 6 to 8; slots 1 to 5 come from the layout's
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_power_100, 7);
        sViewsWithIds.put(R.id.tv_power_90, 8);
    }

    public DialogChargePowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one above the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogChargePowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used as slot 0 for chargeLimit.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.CheckBox) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        // The tagged views and the root have their binding tags cleared once mapped.
        this.tvCancel.setTag(null);
        this.checkBox100.setTag(null);
        this.checkBox90.setTag(null);
        this.layoutPower100.setTag(null);
        this.layoutPower90.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside the 0xd mask, so this pass both attaches the listeners and sets the
            // check boxes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.fragment maps to chargePowerFragment, and BR.viewModel maps to viewModel.
        if (BR.fragment == variableId) {
            setChargePowerFragment((com.belsaren.tab.carlibrary.activity.charge.ChargePowerDialogFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.VehicleChargeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChargePowerFragment(@Nullable com.belsaren.tab.carlibrary.activity.charge.ChargePowerDialogFragment ChargePowerFragment) {
        this.chargePowerFragment = ChargePowerFragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in neither mask that executeBindings tests, so a new fragment changes no
        // view.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.VehicleChargeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass read chargeLimit from the new view model and move the
            // slot-0 registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered by updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChargeLimit((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChargeLimit(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChargeLimit, int fieldId) {
        // Only a change reported with BR._all sets 0x1. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the binding is dirty, so it schedules a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // chargePowerFragment
        com.belsaren.tab.carlibrary.activity.charge.ChargePowerDialogFragment chargePowerFragment = getChargePowerFragment();

        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (chargePowerFragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    chargePowerFragment.selectPower(100);
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (chargePowerFragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    chargePowerFragment.dismissDialog();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (chargePowerFragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    chargePowerFragment.selectPower(90);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelChargeLimit0 = null;
        int viewModelChargeLimit = 0;
        com.belsaren.tab.carlibrary.model.VehicleChargeViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelChargeLimit1 = null;
        boolean power100Checked = false;
        boolean power90Checked = false;

        // 0xd covers chargeLimit (0x1), viewModel (0x4) and the initial pass (0x8), but not the
        // fragment bit 0x2.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.chargeLimit
                viewModelChargeLimit1 = viewModel.chargeLimit;
            }
            // With no view model this passes null, which drops any earlier slot-0 registration;
            // otherwise the new LiveData replaces it.
            updateLiveDataRegistration(0, viewModelChargeLimit1);


            // A missing LiveData or a null value unboxes to 0. With 90 only checkBox90 is checked;
            // with 80 or 0 only checkBox100 is checked.
            if (viewModelChargeLimit1 != null) {
                // read viewModel.chargeLimit.getValue()
                viewModelChargeLimit0 = viewModelChargeLimit1.getValue();
            }


            // read viewModel.chargeLimit.getValue() ?: 0
            viewModelChargeLimit = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChargeLimit0);

            // read viewModel.chargeLimit.intValue() != 90
            power100Checked = (viewModelChargeLimit) != (90);

            // read viewModel.chargeLimit.intValue() == 90
            power90Checked = (viewModelChargeLimit) == (90);
        }
        // Listeners are attached only on the 0x8 pass, because the callback fields are final.
        if ((dirtyFlags & 0x8L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvCancel, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.layoutPower100, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.layoutPower90, mCallback2);
        }
        // One box ends up checked after each such pass, since the two flags are opposite tests on
        // the same value.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox100, power100Checked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox90, power90Checked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chargeLimit
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
