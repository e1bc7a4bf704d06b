/*
 * Binds the work order form screen: six mapped slots become the parent's view fields, and the
 * included white title bar is tracked as local field 0. Lifecycle calls first update mDirtyFlags
 * under this object's lock, then forward to the include. The include's changes set 0x1 and
 * invalidateAll sets 0x4. executeBindings clears all bits before running the include, and no view
 * reads the view model.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;

public class ActivityWorkOrderFormLayoutBindingImpl extends ActivityWorkOrderFormLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, as mapBindings is told below: the root, then the empty-data frame located by
        // tag, then the title bar include. smartRefresh, topView and the recycler follow from the
        // id map.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {2},
            new int[] { com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.smartRefresh, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.topView, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_work_order_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ActivityWorkOrderFormLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once; the private constructor then casts each slot by index, so
        // slot numbers here and there must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWorkOrderFormLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 sets one observed local field, which onFieldChange knows as id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView) bindings[4]
            );
        this.flNoDataView.setTag(null);
        // Attaches the title bar binding to this one as its container.
        setContainedBinding(this.includeWorkOrderFromView);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Tags root with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are replaced by 0x4.
                mDirtyFlags = 0x4L;
        }
        includeWorkOrderFromView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeWorkOrderFromView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.activityTheme returns false, meaning this layout has no such
        // variable.
        if (com.belsaren.tab.minelibrary.BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkOrderFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkOrderFormViewModel ViewModel) {
        // Stores only; no bit is set, so nothing rebinds for this call.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWorkOrderFromView((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The changed binding itself is not read; the decision rests on fieldId alone.
     */
    private boolean onChangeIncludeWorkOrderFromView(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeWorkOrderFromView, int fieldId) {
        // Only BR.all marks 0x1. True tells the base class to rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its observers follow this screen's lifecycle.
        includeWorkOrderFromView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first keeps bits that the include's pass may set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeWorkOrderFromView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
