/*
 * Concrete binding for the small radar item layout that wires two included layouts into this
 * binding as children. Construction maps ten slots, registers both child bindings so their changes
 * reach onFieldChange, and leaves a rebind pending. Invalidation, pending checks, the lifecycle
 * owner and binding execution are all forwarded to both children, which keeps the parent and its
 * includes in step. Dirty state lives in one long of bit flags, guarded by the binding's own
 * monitor.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class FragmentSmallRadarItemLayoutBindingImpl extends FragmentSmallRadarItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 is the slot count. Each setIncludes call names the slot of the view that holds the
        // include and the slot its child binding fills. The include in slot 1 (the relative
        // layout) becomes slot 3, and the one in slot 2 (the outer frame) becomes slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_info_small_radar_view_layout"},
            new int[] {3},
            new int[] {R.layout.item_info_small_radar_view_layout});
        sIncludes.setIncludes(2, 
            new String[] {"item_to_car_owner_view"},
            new int[] {4},
            new int[] {R.layout.item_to_car_owner_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_small_scroll_view, 5);
        sViewsWithIds.put(R.id.fl_img_video_view, 6);
        sViewsWithIds.put(R.id.nearby_stores_small_view, 7);
        sViewsWithIds.put(R.id.recycler_small_ad_view, 8);
        sViewsWithIds.put(R.id.recycler_zone_view, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout radarInfoContainer;

    private long mDirtyFlags = -1L;
    public FragmentSmallRadarItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSmallRadarItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. It matches the two cases in onFieldChange: 0
        // for the car owner child and 1 for the radar info child.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBinding) bindings[4]
            , (com.belsaren.tab.carlibrary.databinding.ItemInfoSmallRadarViewLayoutBinding) bindings[3]
            , (com.belsaren.tab.carlibrary.customizes.NearbyStoresViewLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.outerFrame.setTag(null);
        // Makes this binding the container of the child, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.carOwnerItem);
        setContainedBinding(this.radarInfoItem);
        this.radarInfoContainer = (android.widget.RelativeLayout) bindings[1];
        this.radarInfoContainer.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a separate bit from the 0x1 and 0x2 that the child change handlers set;
                // any nonzero value marks a pending rebind.
                mDirtyFlags = 0x8L;
        }
        radarInfoItem.invalidateAll();
        carOwnerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the own flags, so a child with work left keeps the parent
        // reporting pending even when mDirtyFlags is 0.
        if (radarInfoItem.hasPendingBindings()) {
            return true;
        }
        if (carOwnerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.SmallRadarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.SmallRadarViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarOwner((com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBinding) object, fieldId);
            case 1 :
                return onChangeRadarInfo((com.belsaren.tab.carlibrary.databinding.ItemInfoSmallRadarViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarOwner(com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBinding CarOwner, int fieldId) {
        // Only a change reported under BR.dataChanged sets bit 0x1 and returns true; any other
        // field id is ignored and returns false.
        if (fieldId == BR.dataChanged) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRadarInfo(com.belsaren.tab.carlibrary.databinding.ItemInfoSmallRadarViewLayoutBinding RadarInfo, int fieldId) {
        if (fieldId == BR.dataChanged) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        radarInfoItem.setLifecycleOwner(lifecycleOwner);
        carOwnerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // sets fresh bits that are kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(radarInfoItem);
        executeBindingsOn(carOwnerItem);
    }
}
