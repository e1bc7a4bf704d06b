/*
 * Implements the D180 item binding: it maps the layout's views, including two included layouts
 * whose child bindings land in the bindings array, and forwards invalidation, execution, pending
 * checks and lifecycle owner to those children. `invalidateAll` and `executeBindings` always touch
 * both children after the parent's own flags. `hasPendingBindings` reports true if the parent or
 * either child has work. The view model is only stored.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.customizes.NearbyStoresViewLayout;
import com.belsaren.tab.carlibrary.model.D180CarViewModel;

public class FragmentD180ItemLayoutBindingImpl extends FragmentD180ItemLayoutBinding  {

    private static final SparseIntArray VIEW_SPARSE_INT_ARRAY;
    private static final ViewDataBinding.IncludedLayouts VIEW_INCLUDED_LAYOUTS;
    
    static {
        // The argument 10 matches the size of the bindings array built by `mapBindings`, slots 0
        // to 9.
        VIEW_INCLUDED_LAYOUTS =
                new ViewDataBinding.IncludedLayouts(10);
        // The include inside the view at slot 1 gets its child binding stored at slot 3, built
        // from the info layout.
        VIEW_INCLUDED_LAYOUTS.setIncludes(1
                , new String[]{"item_info_d180_view_layout"}
                , new int[]{ 3 }
                , new int[]{com.belsaren.tab.carlibrary.R.layout.item_info_d180_view_layout});
        // The include inside the view at slot 2 gets its child binding at slot 4, built from the
        // car-owner layout.
        VIEW_INCLUDED_LAYOUTS.setIncludes(2
                , new String[]{"item_to_car_owner_view"}
                , new int[]{ 4 }
                , new int[]{com.belsaren.tab.carlibrary.R.layout.item_to_car_owner_view});

        // Slots 5 to 9 hold views that only need capturing by id.
        VIEW_SPARSE_INT_ARRAY = new SparseIntArray();
        VIEW_SPARSE_INT_ARRAY.put(R.id.nested_d180_scroll_view,5);
        VIEW_SPARSE_INT_ARRAY.put(R.id.fl_img_video_view,6);
        VIEW_SPARSE_INT_ARRAY.put(R.id.nearby_stores_d180_view,7);
        VIEW_SPARSE_INT_ARRAY.put(R.id.recycler_d_ad_view,8);
        VIEW_SPARSE_INT_ARRAY.put(R.id.recycler_zone_view,9);
    }
    /**
     * Starting at -1 marks all dirty until the constructor's `invalidateAll` sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;


    public FragmentD180ItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,mapBindings(bindingComponent,view,10,VIEW_INCLUDED_LAYOUTS,VIEW_SPARSE_INT_ARRAY));
    }
    private FragmentD180ItemLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects)  {
        // Two local fields, matching the two child bindings handled in `onFieldChange`.
        super(bindingComponent, view,2
                , (FrameLayout)objects[2]
                , (FrameLayout)objects[6]
                , (ItemInfoD180ViewLayoutBinding)objects[3]
                , (ItemToCarOwnerViewBinding)objects[4]
                , (NearbyStoresViewLayout)objects[7]
                , (NestedScrollView)objects[5]
                , (RecyclerView)objects[8]
                , (RecyclerView)objects[9]
                 ,(SmartRefreshLayout)objects[0]
        );
        this.flTop.setTag(null);
        // Registers each child with this binding as its container, so the children are run as part
        // of this binding.
        setContainedBinding(this.itemInfoD180);
        setContainedBinding(this.itemToCarOwner);
        // The root layout is slot 1, which is also the parent view of the first include.
        this.rootLayout =(RelativeLayout)objects[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the car-owner child and id 1 the info child, setting bits 0x1 and 0x2
        // respectively.
        switch (localFieldId) {
              case 0: {
                return onChangeItemToCarOwner((ItemToCarOwnerViewBinding) object, fieldId);
              }
              case 1: {
                return onChangeItemInfo((ItemInfoD180ViewLayoutBinding) object, fieldId);
              }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this){
            // The parent has no expressions of its own, so it only clears its flags and then runs
            // any pending work in both children.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemInfoD180);
        executeBindingsOn(itemToCarOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // The parent counts as pending while either child still has work, even when its own flags
        // are zero.
        if (itemInfoD180.hasPendingBindings()) {
            return true;
        }
        if (itemToCarOwner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the parent's invalidate bit, distinct from 0x1 and 0x2 used for the
                // children.
                mDirtyFlags = 0x8L;
        }

        // Both children are invalidated too, so one rebind refreshes the whole tree.
        itemInfoD180.invalidateAll();
        itemToCarOwner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Starts false, so any id other than `BR.viewModel` is reported as not set.
        boolean variableSet = false;

            if (BR.viewModel == variableId) {
                variableSet = true;
                setViewModel((D180CarViewModel) variableValue);
            }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable D180CarViewModel _viewModel){
        // Only stored: no dirty bit, notification or rebind follows.
        this.mViewModel = _viewModel;
    }



    /**
     * Only a whole-object change (`BR._all`) sets bit 0x1; returning true lets the base class
     * schedule a rebind.
     */
    private boolean onChangeItemToCarOwner(ItemToCarOwnerViewBinding itemToCarOwnerViewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the info child, using bit 0x2.
     */
    private boolean onChangeItemInfo(ItemInfoD180ViewLayoutBinding itemInfoD180ViewLayoutBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passing the owner on lets any lifecycle-aware bindings inside the children observe with
        // the same owner as the parent.
        super.setLifecycleOwner(owner);
        itemInfoD180.setLifecycleOwner(owner);
        itemToCarOwner.setLifecycleOwner(owner);
    }
}
