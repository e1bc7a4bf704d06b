/*
 * Concrete binding for the edit-work-thread screen. It works like the other Impl classes here:
 * static tables map view ids to array slots, and the private constructor casts the slots into the
 * parent's typed fields. A single long of dirty flags, guarded by synchronized(this), tracks
 * pending rebinds. The included title bar is kept in step through forwarded invalidate,
 * pending-check, execute and lifecycle-owner calls. The view model reference is stored only. No
 * view in this layout receives a value from it in executeBindings.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.EditWorkThreadViewModel;

public class ActivityEditWorkThreadBindingImpl extends ActivityEditWorkThreadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 for the root, 1 for the title bar include, and 2 to 9 for the eight views
        // with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: et_name goes to slot 2, and the constructor passes slot 2 as etName, so it
        // becomes nameText.
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.switch_change, 4);
        // Slot numbers and constructor order differ. switch_add (slot 5) is passed before
        // switch_change (slot 4), so the constructor's casts, not these numbers, decide which
        // field gets which view.
        sViewsWithIds.put(R.id.switch_add, 5);
        sViewsWithIds.put(R.id.tv_owner, 6);
        sViewsWithIds.put(R.id.et_notes, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditWorkThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 10-element array from the tables, then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEditWorkThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title bar binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton) bindings[5]
            , (com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Forces an initial full rebind so the first frame reflects current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with one fixed bit, so hasPendingBindings reports
                // true until the next executeBindings.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the included title bar as well, because its pending work is flushed through this
        // binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only the BR.activityTheme id and casts the value to EditWorkThreadViewModel.
        // Other ids return false.
        if (BR.activityTheme == variableId) {
            setViewModel((EditWorkThreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditWorkThreadViewModel ViewModel) {
        // Stores into the parent's mViewModel, which getViewModel reads.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the title bar, is tracked. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // A whole-object notification (BR._all) sets the low bit and asks for a rebind by
        // returning true. Property-level ids return false.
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
            // Flags are reset under the lock first, so changes arriving during this pass set new
            // bits for the next one.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
