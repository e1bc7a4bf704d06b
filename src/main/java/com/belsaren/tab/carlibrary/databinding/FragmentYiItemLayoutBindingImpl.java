/*
 * Concrete binding for fragment_yi_item_layout. It maps the inflated views into a 12-slot array
 * and wires the two included layouts as child bindings. The static block describes that array:
 * slots 1 and 2 are the views that contain the two includes, whose bindings land at slots 3 and 4,
 * and views found by id go to slots 5 to 11. Invalidation, pending-binding checks, the lifecycle
 * owner and executeBindings are forwarded to both children. Changes that the children report
 * arrive through onFieldChange as dirty bits.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class FragmentYiItemLayoutBindingImpl extends FragmentYiItemLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve matches the slot count the constructor gives mapBindings, so every slot number
        // used below must stay under 12.
        sIncludes = new IncludedLayouts(12);
        // The info layout is included inside the view at slot 1, and its binding is stored at slot
        // 3, which the constructor passes as infoYiViewBinding.
        sIncludes.setIncludes(1, 
            new String[] {"item_info_yi_view_layout"},
            new int[] {3},
            new int[] {R.layout.item_info_yi_view_layout});
        // Likewise, the car owner layout is included inside slot 2, and its binding is stored at
        // slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"item_to_car_owner_view"},
            new int[] {4},
            new int[] {R.layout.item_to_car_owner_view});
        // Maps view ids to slots. The constructor casts each slot to the type expected at that
        // argument position, so changing a slot number here changes which field receives the view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_yi_refresh_view, 5);
        sViewsWithIds.put(R.id.nested_yi_scroll_view, 6);
        sViewsWithIds.put(R.id.fl_img_video_view, 7);
        sViewsWithIds.put(R.id.layout_smart_experience, 8);
        sViewsWithIds.put(R.id.nearby_stores_yi_view, 9);
        sViewsWithIds.put(R.id.recycler_view_yi_ad, 10);
        sViewsWithIds.put(R.id.recycler_zone_view, 11);
    }
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    private final RelativeLayout rootRelativeLayout;

    public FragmentYiItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentYiItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local fields 0 and 1, which onFieldChange treats as the car owner
        // binding and the info binding.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBinding) bindings[4]
            , (com.belsaren.tab.carlibrary.databinding.ItemInfoYiViewLayoutBinding) bindings[3]
            , (com.belsaren.tab.carlibrary.customizes.SmartExperienceItemLayout) bindings[8]
            , (com.belsaren.tab.carlibrary.customizes.NearbyStoresViewLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        // Clears the binding tags these views carried from inflation, now that they have been
        // mapped.
        this.firstFrameLayout.setTag(null);
        // Registers both included bindings as children of this one, so a rebind request from
        // either child is routed through this binding.
        setContainedBinding(this.carOwnerViewBinding);
        setContainedBinding(this.infoYiViewBinding);
        // Slot 0 is the layout root and slot 1 is the container of the info include; neither is
        // exposed as a public field.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootRelativeLayout.setTag(null);
        // Records this binding on root, so the binding can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 3 alone stands for a full rebind and replaces any
                // child-change bits that were pending.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, since their own dirty state decides what they redo
        // when executeBindingsOn runs them.
        infoYiViewBinding.invalidateAll();
        carOwnerViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no flags set here, pending work in either child makes the answer true, because
        // executeBindings runs both children.
        if (infoYiViewBinding.hasPendingBindings()) {
            return true;
        }
        if (carOwnerViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout. Any other id returns false so the caller
        // knows the variable was not taken.
        if (BR.viewModel == variableId) {
            setYiViewModel((com.belsaren.tab.carlibrary.model.YiCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYiViewModel(@Nullable com.belsaren.tab.carlibrary.model.YiCarViewModel YiViewModel) {
        this.yiViewModel = YiViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives both children the same owner, so any LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        infoYiViewBinding.setLifecycleOwner(lifecycleOwner);
        carOwnerViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the car owner binding and 1 is the info binding; any other id is
        // ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCarOwnerViewBinding((com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBinding) object, fieldId);
            case 1 :
                return onChangeInfoYiViewBinding((com.belsaren.tab.carlibrary.databinding.ItemInfoYiViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarOwnerViewBinding(com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBinding CarOwnerViewBinding, int fieldId) {
        // Only a change to the whole child (BR._all) sets bit 0. A change to a single property of
        // the child returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoYiViewBinding(com.belsaren.tab.carlibrary.databinding.ItemInfoYiViewLayoutBinding InfoYiViewBinding, int fieldId) {
        // Applies the same rule to the info binding, recording it in bit 1.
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
            // The flags are cleared without being read; all the rebinding work is left to the two
            // children.
            mDirtyFlags = 0;
        }
        executeBindingsOn(infoYiViewBinding);
        executeBindingsOn(carOwnerViewBinding);
    }
    // Dirty flags: bit 0 car owner binding, bit 1 info binding, bit 3 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
