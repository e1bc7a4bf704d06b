/*
 * Implements the fragment_service binding: it locates the views in the inflated hierarchy, keeps a
 * bit set of pending changes, and on each binding pass shows or hides the ad container from the
 * view model's loading LiveData. Dirty bit 0x1 marks a change in that LiveData, 0x4 a new view
 * model and 0x8 a full invalidation. setViewModel and invalidateAll raise bits and request a
 * rebind; executeBindings then takes and clears the bits under the lock and acts when any of the
 * three is set. The fragment variable is only stored and never affects the views.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import me.relex.circleindicator.CircleIndicator;

public class FragmentServiceBindingImpl extends FragmentServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 of the bindings array are found by view id. Slot 0 (the root ScrollView)
        // and slot 1 (the ad container) have no entry here and are filled by mapBindings without
        // one.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_ad, 2);
        sViewsWithIds.put(R.id.indicator_ad, 3);
        sViewsWithIds.put(R.id.tv_entrance_title, 4);
        sViewsWithIds.put(R.id.recycle_service, 5);
        sViewsWithIds.put(R.id.tv_after_sale_title, 6);
        sViewsWithIds.put(R.id.recycle_after_sale, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover every index from 0 to 7 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which executeBindings uses to
        // register the loading LiveData.
        super(bindingComponent, root, 1
            , (CircleIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, then stores this binding on
        // the root so bindView can find it again.
        this.adContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits, including the all-ones
                // initial value, with the single bit 0x8, which is inside the 0xd mask that
                // executeBindings checks.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Any id other than fragment or viewModel leaves variableSet false, so the caller can tell
        // the variable is not handled here.
        if (BR.fragment == variableId) {
            setFragment((com.galrato.module.service.ui.ServiceFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.ServiceFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.service.ui.ServiceFragment Fragment) {
        // Only stores the reference, with no dirty bit, notification or rebind, because nothing in
        // executeBindings reads it.
        this.fragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.ServiceFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x4 makes the next pass re-read the loading LiveData and register it in slot 0,
        // which replaces the registration made for the previous view model.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the loading LiveData registered in executeBindings.
        // Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onLiveDataFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0x1. Any other fieldId is ignored and
     * returns false.
     */
    private boolean onLiveDataFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLiveDataFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits inside the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVehicleFlagViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVehicleFlag = null;
        java.lang.Boolean viewModelVehicleFlagGetValue = null;
        com.galrato.module.service.viewmodel.ServiceFragmentViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValue = false;

        // 0xd is 0x1 | 0x4 | 0x8, so a LiveData change, a new view model or a full invalidation
        // each cause visibility to be recomputed.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.vehicleFlag
                viewModelVehicleFlag = viewModel.loading;
            }
            // Runs even when the view model is null; registering null then drops the observation
            // of the previous view model's LiveData.
            updateLiveDataRegistration(0, viewModelVehicleFlag);


            // A null view model, a null LiveData or a null value all leave the Boolean null, which
            // safeUnbox turns into false. For example, loading = true gives VISIBLE, while loading
            // = false or null gives GONE.
            if (viewModelVehicleFlag != null) {
                // read viewModel.vehicleFlag.getValue()
                viewModelVehicleFlagGetValue = viewModelVehicleFlag.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehicleFlag.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehicleFlagGetValue);


            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehicleFlag.getValue()) ? View.VISIBLE : View.GONE
        viewModelVehicleFlagViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleFlagGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // GONE rather than INVISIBLE, so the hidden ad container takes no layout space.
            this.adContainer.setVisibility(viewModelVehicleFlagViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
