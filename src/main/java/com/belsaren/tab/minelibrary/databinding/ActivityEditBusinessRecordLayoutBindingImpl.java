/*
 * Concrete binding for the business-record edit layout. mapBindings walks the root with sIncludes
 * and sViewsWithIds and fills an eight-slot array. The constructor hands those slots to the parent
 * in the parent's own parameter order. The included title bar is the only observed field: its
 * titleBarVariable changes raise a dirty bit, and invalidation, lifecycle and execution are passed
 * on to it. The view model is only stored, and executeBindings sets nothing on this layout's own
 * views.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.BR;

public class ActivityEditBusinessRecordLayoutBindingImpl extends ActivityEditBusinessRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root LinearLayout, 1 the included title bar, and 2 to 7
        // the views with ids. This count must equal the 8 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots in the order listed, but the constructor reads them in another order.
        // For example, item_completed_test_view is slot 6 yet fills completedTestView, the second
        // view argument, while slot 2 (item_select_way) goes to selectWayView, the sixth.
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_select_way, 2);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_select_content, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_just_contact_view, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_next_test_view, 5);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_completed_test_view, 6);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.ll_edit_save_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditBusinessRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditBusinessRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the title bar, observed as field 0.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (com.belsaren.tab.minelibrary.customizes.ItemEditBusCompletedTestView) bindings[6]
            , (com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpJustContactView) bindings[4]
            , (com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpNextTestView) bindings[5]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView) bindings[3]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Registers this binding as the title bar's container, so the title bar's rebind requests
        // are routed through it.
        setContainedBinding(this.includedTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with a single non-zero bit, which is enough for
                // hasPendingBindings to report pending work.
                mDirtyFlags = 0x4L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are checked under the lock first. The title bar is asked only when they
        // are zero.
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activityTheme is handled, and its value is cast to EditBusinessRecordViewModel.
        // Other ids return false.
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.EditBusinessRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.EditBusinessRecordViewModel ViewModel) {
        // Keeps the reference only, with no dirty bit and no rebind request.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeEditView, int fieldId) {
        // Only titleBarVariable marks this binding dirty, setting bit 0x1. For example, flags go
        // from 0 to 0x1 and hasPendingBindings turns true until executeBindings resets them.
        if (fieldId == BR.titleBarVariable) {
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
        // Passes the same owner on to the included binding so both follow one lifecycle.
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a change raised while the child executes leaves a new bit set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
