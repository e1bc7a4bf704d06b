/*
 * Concrete binding for the business-info edit layout. It finds the layout's views once, keeps a
 * dirty-flag word, and passes invalidation, lifecycle and execution on to the included title bar
 * binding. The view model is only stored. executeBindings sets nothing on this layout's own views;
 * it clears the flags and runs the title bar's pending bindings.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.BR;

public class ActivityEditBusinessInfoLayoutBindingImpl extends ActivityEditBusinessInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root LinearLayout, 1 the included title bar, and 2 to 4
        // the views with ids. The count matches the 5 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        // Each id maps to the slot the constructor reads. For example, ll_save_button lands in
        // slot 3 and becomes saveButtonLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_edit_bus_info_view, 2);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.ll_save_button, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv_edit_work_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditBusinessInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditBusinessInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the title bar binding is observed as field 0, the case
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (com.belsaren.tab.minelibrary.customizes.ItemEditBusinessInfoView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the title bar's container, so rebind requests from the title bar go
        // through this one.
        setContainedBinding(this.includedTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true; no code here tests the
                // 0x4 bit on its own.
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
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activityTheme is handled, and its value is cast to EditBusinessInfoViewModel.
        // Any other id returns false and changes nothing.
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.EditBusinessInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.EditBusinessInfoViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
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
    private boolean onChangeIncludedTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeEditBusView, int fieldId) {
        // A titleBarVariable change sets bit 0x1 and returns true, so the base class schedules a
        // rebind. Other fields return false.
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
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change that arrives during
            // execution sets a fresh bit for hasPendingBindings to report.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
