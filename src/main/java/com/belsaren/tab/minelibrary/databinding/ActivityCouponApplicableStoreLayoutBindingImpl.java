/*
 * Maps the inflated store screen into a seven-slot array, takes the typed views from it and adopts
 * the title bar include as a child binding. A single long, mDirtyFlags, records pending work and
 * is read and written only while synchronized on this. invalidateAll and onFieldChange set bits in
 * it, and hasPendingBindings checks those bits and then the child. executeBindings clears the bits
 * and hands off to the child. No binding step reads the stored view model, so the title bar is the
 * only thing a rebind drives.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivityCouponApplicableStoreLayoutBindingImpl extends ActivityCouponApplicableStoreLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots are: 0 the root, 1 the LinearLayout, 2 the no-data frame, 3 the no-data
        // view, 4 the title bar include, 5 the refresh layout and 6 the recycler. The include is
        // declared inside slot 1 but is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_title_bar_white"},
            new int[] {4},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        // These views are found by their id. Slots 0 to 2 are not listed, so mapBindings reaches
        // them through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_no_data, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_store_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    public ActivityCouponApplicableStoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCouponApplicableStoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, slot 0, which onFieldChange maps to the title bar.
        // The arguments follow the superclass order, so slot 6 is passed before slot 5.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        // Clears the tag mapBindings used to find this view, now that the view is captured in a
        // field.
        this.flNoDataView.setTag(null);
        // Makes this binding the title bar's container, so rebind requests from the child are
        // routed through here.
        setContainedBinding(this.includeTitleView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup on that
        // view returns it instead of mapping again.
        setRootTag(root);
        // This call comes last because it calls includeTitleView.invalidateAll, which needs the
        // field set by super, and it schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. For example, 0x1 left by a title bar change
                // becomes 0x4. hasPendingBindings then stays true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        includeTitleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this lock is released, so both locks are never held together
        // here.
        if (includeTitleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast, while null passes.
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.CouponApplicableStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.CouponApplicableStoreViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeTitleView, int fieldId) {
        // Only a whole-object change counts. BR._all ORs in 0x1 and returns true, so flags of 0
        // become 0x1. Any other field id returns false and leaves the flags as they were.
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
        synchronized(this) {
            // The bits are cleared before the child runs, so a change that arrives during the
            // child's rebind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
