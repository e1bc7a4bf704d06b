/*
 * Maps the inflated edit record screen into four slots, takes the typed views out, and registers
 * the title bar include as a child binding. mDirtyFlags holds pending work and is guarded by
 * synchronizing on this. invalidateAll and a whole-object change on the title bar set bits,
 * hasPendingBindings reads them along with the child's state, and executeBindings clears them.
 * executeBindings then rebinds only the child, since the stored view model feeds no view.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivityEditBusOneRecordLayoutBindingImpl extends ActivityEditBusOneRecordLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four slots are: 0 the root LinearLayout, 1 the title bar include placed directly in
        // it, 2 the record editor view and 3 the save view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_edit_one_record, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    public ActivityEditBusOneRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEditBusOneRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, id 0, which onFieldChange routes to the title bar.
        // Slots 1 to 3 are passed in order.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (com.belsaren.tab.minelibrary.customizes.ItemEditWorkOneRecordView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Sets this binding as the title bar's container, so the child's rebind requests reach
        // this binding.
        setContainedBinding(this.includeEBusOneView);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // This call needs includeEBusOneView already set by super, and it queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x4, dropping other bits. hasPendingBindings is then true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x4L;
        }
        includeEBusOneView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's flags are checked first. If they are 0, the answer comes from the title
        // bar.
        if (includeEBusOneView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves everything as it
        // was.
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.EditBusOneRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.EditBusOneRecordViewModel ViewModel) {
        // Only assigns the field; nothing is marked dirty and no rebind is queued.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEBusOneView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeEBusOneView, int fieldId) {
        // Example: with flags 0, a BR._all change gives 0x1 and returns true, while any other
        // field id gives false and flags stay 0.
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
            // Flags are reset before the child runs, so a bit set during that rebind survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeEBusOneView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
