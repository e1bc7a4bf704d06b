/*
 * Binds the work operation log screen: mapBindings fills six slots, and the parent's view fields
 * take them by cast. The included white title bar is the only observed source, as local field 0.
 * Invalidation, pending checks, lifecycle owner and binding execution each handle the local flags
 * and then pass on to that include. The view model set here lands in the parent's mViewModel
 * field, which getViewModel returns.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;

public class ActivityWorkOperatLogLayoutBindingImpl extends ActivityWorkOperatLogLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count shared with mapBindings: slot 1 has no id entry and is found by tag, slot 2
        // holds the include, and 3 to 5 come from the id map.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {2},
            new int[] { com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.topView, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_work_log_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ActivityWorkOperatLogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWorkOperatLogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView) bindings[4]
            );
        // Clears the tag that let mapping find this frame.
        this.flNoDataView.setTag(null);
        setContainedBinding(this.includeOperatView);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this narrows the flags to 0x4 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeOperatView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include makes this true even when the local flags are zero.
        if (includeOperatView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activityTheme is accepted, cast to the log view model; an object of another type
        // there throws ClassCastException.
        if (com.belsaren.tab.minelibrary.BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkOperatLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkOperatLogViewModel ViewModel) {
        // Stores the model without setting a flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOperatView((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOperatView(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeOperatView, int fieldId) {
        // Only a whole-object change (BR.all) marks 0x1 and asks for a rebind.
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
        // Hands the same owner to the include so both observe on one lifecycle.
        includeOperatView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing before delegating means bits set while the include executes stay for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeOperatView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
