/*
 * Connects the test drive list layout's views to the binding. Static tables for the included title
 * bar and for id-located views guide mapBindings in filling six slots, which the constructor casts
 * into the parent's fields. A synchronized long, mDirtyFlags, tracks whether a rebind is pending:
 * invalidateAll and onChangeTitleBar set it and executeBindings clears it. Each of those steps is
 * mirrored on the nested title bar binding, as is the lifecycle owner.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivityThreadTestDriveListLayoutBindingImpl extends ActivityThreadTestDriveListLayoutBinding {

    /**
     * The root in slot 0 includes view_title_bar_white once, and its binding occupies slot 2 of
     * the six.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {2},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        // Id-located views fill slots 3, 4 and 5, cast later to the refresh layout, head info view
        // and recycler view respectively. The no-data view in slot 1 is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 3);
        sViewsWithIds.put(R.id.item_work_head_info, 4);
        sViewsWithIds.put(R.id.recycler_work_test_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityThreadTestDriveListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match the static tables, or the casts throw ClassCastException at
     * construction. The local field count of 1 covers only the title bar, which is field id 0 in
     * onFieldChange.
     */
    private ActivityThreadTestDriveListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[2]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Drops the tags on the no-data view and the root once mapping is done.
        // setContainedBinding wires the title bar's change notifications into onFieldChange.
        this.noDataView.setTag(null);
        setContainedBinding(this.titleBarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an initial rebind regardless of whether a view model has been set.
        invalidateAll();
    }

    /**
     * Replaces the flags with a single set bit and invalidates the title bar too, so both request
     * a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the title bar reports its own pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Accepts only BR.activityTheme, casting the value to WorkThreadTestDriveListViewModel. A
     * value of the wrong type throws ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkThreadTestDriveListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the field only, with no dirty bit set and no rebind requested.
     */
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkThreadTestDriveListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR.titleBar change sets bit 0x1 and returns true; other property ids return false without
     * touching the flags.
     */
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        if (fieldId == BR.titleBar) {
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
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Resets the flags and then runs the title bar's pending bindings; nothing here reads the view
     * model.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
