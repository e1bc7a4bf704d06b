/*
 * Defines how the thread-view activity layout is bound to the fields of
 * ActivityThreadViewLayoutBinding, and keeps the included white title bar binding in step with it.
 * The public constructor asks mapBindings to fill an eleven-slot array from the inflated tree,
 * using the static include table and id map. The private constructor then hands those slots to the
 * superclass in the order it expects. One dirty-flag word tracks pending work: invalidateAll and
 * title bar changes set bits, hasPendingBindings checks them along with the title bar, and
 * executeBindings clears them before running the title bar's bindings.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityThreadViewLayoutBindingImpl extends ActivityThreadViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes one layout, view_title_bar_white, and its binding is stored
        // at index 5 of the eleven-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"view_title_bar_white"}, new int[] {5}, new int[] {R.layout.view_title_bar_white});
        // Maps view ids to the bindings index each fills. Indices 0, 1, 2 and 5 are not listed
        // here, and index 5 is filled by the include above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.include_work_search, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.include_nodata, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.smart_refresh_thread, 6);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_top_thread_view, 7);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv_todayNum, 8);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.ll_all_thread, 9);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_thread_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityThreadViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object array of 11 entries, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityThreadViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, which onFieldChange routes to
        // the title bar. Index 3 is a plain view, so it is wrapped with
        // ItemWorkSearchTextViewLayoutBinding.bind, and it stays null when that view is absent
        // from the tree.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[5]
            , (bindings[3] != null) ? com.belsaren.tab.minelibrary.databinding.ItemWorkSearchTextViewLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The tags that located these captured views are reset to null. setRootTag then stores
        // this binding on the root.
        this.noDataView.setTag(null);
        this.threadSearchLayout.setTag(null);
        // Makes this binding the container of the title bar binding, so rebind requests from the
        // title bar are routed through this one.
        setContainedBinding(this.titleBarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it, so a pending 0x1 is replaced. It then invalidates the
     * title bar and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkThreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkThreadViewModel ViewModel) {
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
     * Only a change reported as BR.titleBar counts: it sets bit 0x1 and returns true, so the base
     * class requests a rebind. Any other field id returns false.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
