/*
 * Binds the work test-drive list layout, including a nested title-bar binding whose changes and
 * lifecycle are tied to this one. Construction maps six binding slots, wires the include in as a
 * contained binding and marks everything dirty. A titleBar change in the include reaches
 * onFieldChange as local field 0 and sets bit 0x1. invalidateAll sets 0x4 and also invalidates the
 * include. hasPendingBindings and executeBindings check or clear this binding's own flags before
 * deferring to the include.
 */
package com.belsaren.tab.minelibrary.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivityWorkTestDrivelLayoutBindingImpl extends ActivityWorkTestDrivelLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Six slots in total; the entry for slot 0, the root, says its included
        // view_title_bar_white layout goes into slot 2 as a nested binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {2},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are found by id; slot 1 (flNoDataView) is neither an include nor in this
        // table.
        sViewsWithIds.put(R.id.smart_bus_test_view, 3);
        sViewsWithIds.put(R.id.item_work_head_info, 4);
        sViewsWithIds.put(R.id.recycler_work_test_view, 5);
    }

    public ActivityWorkTestDrivelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityWorkTestDrivelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The one local field, id 0, is the included title bar, which is the case onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[2]
                , (com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        this.flNoDataView.setTag(null);
        // Registers the include as a child of this binding; this must come after super(), because
        // includeDrivelView is only assigned there.
        setContainedBinding(this.includeDrivelView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all mark, while titleBar changes use 0x1.
            dirtyFlags = 0x4L;
        }
        // Without this call the include would keep its own stale state after a full invalidate.
        includeDrivelView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0, so a pending rebind in the include
        // alone still returns true.
        if (includeDrivelView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkTestDriveListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkTestDriveListViewModel viewModel) {
        // Only the field is set; no dirty bit is raised for it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 exists, so any other id returns false.
            case 0 :
                return onIncludeFieldChanged((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeFieldChanged(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding Object, int fieldId) {
        // Other properties of the include are ignored and return false. For example, with flags at
        // 0, a titleBar change sets them to 0x1 and returns true, so hasPendingBindings reports
        // true until executeBindings runs.
        if (fieldId == BR.titleBar) {
            synchronized(this) {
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
        // The include's pending bindings run in the same pass as this one.
        executeBindingsOn(includeDrivelView);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the include observes under the same owner as this binding.
		includeDrivelView.setLifecycleOwner(lifecycleOwner);
	}
}
