/*
 * Concrete binding for fragment_normal_item_layout, which nests two included-layout bindings. The
 * constructor maps ten slots, including the two includes, and passes them to the base class. It
 * registers both nested bindings as contained, so a change in either child marks this binding
 * dirty through onFieldChange. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to the two children, which keeps parent and child rebind state
 * and lifecycle in step.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class FragmentNormalItemLayoutBindingImpl extends FragmentNormalItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: the root refresh layout is at 0, the RelativeLayout at 1 and the outer
        // frame at 2. The two included bindings take 3 and 4, and the id-mapped views take 5 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include placed under slot 1 (the RelativeLayout) becomes slot 3, and the one under
        // slot 2 (the outer frame) becomes slot 4 below.
        sIncludes.setIncludes(1, 
            new String[] {"item_info_normal_view_layout"},
            new int[] {3},
            new int[] {com.belsaren.tab.carlibrary.R.layout.item_info_normal_view_layout});
        sIncludes.setIncludes(2, 
            new String[] {"item_to_car_owner_view"},
            new int[] {4},
            new int[] {com.belsaren.tab.carlibrary.R.layout.item_to_car_owner_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_normal_scroll_view, 5);
        sViewsWithIds.put(R.id.fl_img_video_view, 6);
        sViewsWithIds.put(R.id.nearby_stores_normal_view, 7);
        sViewsWithIds.put(R.id.recycler_more_ad_view, 8);
        sViewsWithIds.put(R.id.recycler_zone_view, 9);
    }
    // all bits set until the first executeBindings
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentNormalItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNormalItemLayoutBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount is 2 because onFieldChange handles two local field ids, 0 and 1, one for
        // each nested binding.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.belsaren.tab.carlibrary.databinding.ItemInfoNormalViewLayoutBinding) bindings[3]
            , (com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBinding) bindings[4]
            , (com.belsaren.tab.carlibrary.customizes.NearbyStoresViewLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.flOuterContainer.setTag(null);
        // Registering the child ties it into this binding's rebind handling, so work pending in it
        // is driven from here.
        setContainedBinding(this.itemInfoNormalView);
        setContainedBinding(this.itemToCarOwnerView);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, while 0x1 and 0x2 are set by the two
                // child-change handlers below.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind also refreshes the included layouts.
        itemInfoNormalView.invalidateAll();
        itemToCarOwnerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the parent, even when this binding's
        // own flags are zero.
        if (itemInfoNormalView.hasPendingBindings()) {
            return true;
        }
        if (itemToCarOwnerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.NormalCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.NormalCarViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the owner-view include and 1 as the info include; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onItemToCarOwnerChanged((com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBinding) object, fieldId);
            case 1 :
                return onItemInfoChanged((com.belsaren.tab.carlibrary.databinding.ItemInfoNormalViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding the change matters, which leads it to request a rebind
     * of this binding.
     */
    private boolean onItemToCarOwnerChanged(com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBinding ItemToCarOwner, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemInfoChanged(com.belsaren.tab.carlibrary.databinding.ItemInfoNormalViewLayoutBinding ItemInfo, int fieldId) {
        // Applies the same rule as the owner handler, but for the info include and bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The own flags are cleared first. Then each child runs its pending bindings, the info
            // include before the owner include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemInfoNormalView);
        executeBindingsOn(itemToCarOwnerView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layouts observe LiveData against the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemInfoNormalView.setLifecycleOwner(lifecycleOwner);
        this.itemToCarOwnerView.setLifecycleOwner(lifecycleOwner);
    }
}
