/*
 * Binds the test drive sheet list layout, whose only data-bound part is the included white title
 * bar. The constructor maps six view slots, registers the title bar as a contained binding and
 * forces a first pass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass through to the title bar binding. setViewModel only stores the reference: it sets no
 * dirty bit, requests no rebind, and executeBindings reads no view-model value.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrato.basemodule.R;
import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.BR;

public class ActivityTestDriveSheetListBindingImpl extends ActivityTestDriveSheetListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Slot 0 is the root LinearLayout, and slot 1 holds the included view_title_bar_white
        // binding. That layout id comes from the base module's R imported above.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[]{"view_title_bar_white"},
                new int[]{1},
                new int[]{R.layout.view_title_bar_white});
        viewIdMap = new SparseIntArray();
        // Slots 2 to 5 are found by view id through this module's R, hence the fully qualified
        // names.
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.smartRefreshLayout, 2);
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.rv_testdrive, 3);
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.ll_save_button, 4);
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.tv_edit_work_view, 5);
    }

    public ActivityTestDriveSheetListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ActivityTestDriveSheetListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ViewTitleBarWhiteBinding) bindings[1], (android.widget.LinearLayout) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2],
                (android.widget.TextView) bindings[5]);
        // Makes the title bar a child binding, so its pending changes are run together with this
        // one.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nothing in executeBindings tests 0x4. Its nonzero value keeps hasPendingBindings
            // true until the next pass clears it.
            dirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title bar counts as pending for this binding too.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException.
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.TestDriveSheetListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.TestDriveSheetListViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData inside the title bar binding follow the same
        // lifecycle.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeFieldChange((ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludeFieldChange(ViewTitleBarWhiteBinding titleBarBinding, int fieldId) {
        // Only BR.dataField sets 0x1. Other ids return false and change nothing.
        if (fieldId == BR.dataField) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flags are cleared before the nested call, so bits set while the title bar runs
        // remain for the next pass.
        executeBindingsOn(titleBarBinding);
    }
}
