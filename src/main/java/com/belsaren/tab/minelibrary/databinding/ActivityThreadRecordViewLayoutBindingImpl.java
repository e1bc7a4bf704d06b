/*
 * Binds the thread record layout, where only the included white title bar carries data bindings.
 * The constructor maps nine view slots, hands them to the base class, registers the title bar as a
 * contained binding and forces a first pass. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all forward to the title bar binding, so the pair acts as one unit.
 * setViewModel only stores the reference: it sets no dirty bit and requests no rebind, and
 * executeBindings reads no view-model value.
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

public class ActivityThreadRecordViewLayoutBindingImpl extends ActivityThreadRecordViewLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Slot 0 is the root LinearLayout, and slot 2 holds the included view_title_bar_white
        // binding. Its layout id comes from the base module's R imported above.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0,
                new String[]{"view_title_bar_white"},
                new int[]{2},
                new int[]{R.layout.view_title_bar_white});
        viewIdMap = new SparseIntArray();
        // Slots 3 to 8 are found by view id through this module's R. Slot 1 is not listed and is
        // mapped apart from these ids.
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.smartRefreshLayout, 3);
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.recordView, 4);
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.tv_followstate, 5);
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.iv_followmore, 6);
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.fl_thread_business_add, 7);
        viewIdMap.put(com.belsaren.tab.minelibrary.R.id.recycler_business_view, 8);
    }

    public ActivityThreadRecordViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ActivityThreadRecordViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, slot 1 becomes noDataView,
        // slot 7 becomes businessAddLayout and slot 2 becomes the title bar binding.
        super(bindingComponent, root, 1,
                (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[7],
                (ViewTitleBarWhiteBinding) bindings[2], (android.widget.ImageView) bindings[6],
                (com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3], (android.widget.TextView) bindings[5]);
        this.noDataView.setTag(null);
        // Makes the title bar a child binding, so its pending changes are run together with this
        // one.
        setContainedBinding(this.threadRecordTitleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nothing in executeBindings tests 0x4. Its nonzero value keeps hasPendingBindings
            // true until the next pass.
            dirtyFlags = 0x4L;
        }
        threadRecordTitleBar.invalidateAll();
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
        if (threadRecordTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException.
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.ThreadRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.ThreadRecordViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData in the title bar binding follow the same lifecycle.
        threadRecordTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeFieldChange((ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludeFieldChange(ViewTitleBarWhiteBinding threadRecordTitleBar, int fieldId) {
        // Only BR.dataField sets 0x1. Other ids return false and leave the flags unchanged.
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
            // The flags are cleared before the nested call, so bits set while the title bar runs
            // remain for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(threadRecordTitleBar);
    }
}
