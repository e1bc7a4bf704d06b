/*
 * Binds the business-record screen layout: it maps nine view slots, one of them an embedded white
 * title-bar binding, and keeps that child binding in step with this one. Views with ids are found
 * through a static id-to-slot table. The included layout fills slot 2, and the constructor hands
 * the typed views to the abstract base. Invalidation, pending-binding checks, execution and the
 * lifecycle owner are each passed on to the title-bar binding, so both rebind together. The view
 * model is stored, but no view expression here reads it, so the only binding work is the child's.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityBusinessRecordViewLayoutBindingImpl extends ActivityBusinessRecordViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count passed to mapBindings; the root at slot 0 includes one
        // layout, the title bar, which is placed into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {2},
            new int[] {R.layout.view_title_bar_white});
        // Views with these ids go to slots 3 to 8; slots 0 and 1 are filled by mapBindings from
        // the layout's binding tags, which is why those views are cleared with setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.smart_bus_record_view, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_work_record_top, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.ll_wait_followUp, 5);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv_follow_up_type, 6);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.fl_business_add, 7);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_business_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusinessRecordViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessRecordViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, id 0, which onFieldChange
        // treats as the title bar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[2]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.noDataLayout.setTag(null);
        // Attaches the included title-bar binding to this one as its parent.
        setContainedBinding(this.titleBarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so the initial all-ones value is replaced by
                // only the invalidateAll bit, 0x4.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the title bar.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or else if the title bar has
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.activityTheme is the id that routes to the view model here; any other id returns
        // false, so callers know the variable does not belong to this layout.
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.BusinessRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.BusinessRecordViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one declared, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a change to the title bar's selected property sets bit 0x1; any other property id
        // is ignored and reports no change.
        if (fieldId == BR.selected) {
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
            // The bits are cleared without being read, because the only work is running the
            // child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the title bar, so anything it observes follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
