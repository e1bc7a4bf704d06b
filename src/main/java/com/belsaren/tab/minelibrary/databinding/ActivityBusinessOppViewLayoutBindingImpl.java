/*
 * Concrete binding for the business opportunity layout that finds its views in one scan of the
 * tree into ten slots. sIncludes puts the white title bar include in slot 3, sViewsWithIds maps
 * seven view ids to slots 2 and 4 to 9, and the private constructor casts each slot into the
 * parent's fields. Slot 1, the search FrameLayout, is in neither table; mapBindings fills it from
 * the view's binding tag, which the constructor then clears. invalidateAll schedules a pass, and
 * executeBindings clears the dirty flags and runs the title bar's own pass.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.R;
import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.galrato.basemodule.utils.ItemNoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.model.BusinessOppViewModel;

public class ActivityBusinessOppViewLayoutBindingImpl extends ActivityBusinessOppViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, slot 1 the search FrameLayout and slot 3 the title bar
        // include; the id table below supplies the rest.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {3},
            new int[] {R.layout.view_title_bar_white});
        sViewsWithIds = new SparseIntArray();
        // The search include is found by id only, so its slot holds a plain root View, and the
        // constructor wraps that View with ItemWorkSearchTextViewLayoutBinding.bind.
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.include_work_search, 2);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.smart_refresh_business, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_top_view, 5);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv_task_num, 6);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.ll_all_business, 7);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_opp_view, 8);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_no_data_view, 9);
    }
    // Pending-change bits; all set until the first binding pass
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityBusinessOppViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessOppViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped only when it is present; an absent view yields null for
        // workSearchBinding. Example: recycler_top_view sits in slot 5 and becomes
        // topRecyclerView.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (ViewTitleBarWhiteBinding) bindings[3]
            , (bindings[2] != null) ? ItemWorkSearchTextViewLayoutBinding.bind((View) bindings[2]) : null
            , (ItemNoDataView) bindings[9]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[6]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.busSearchLayout.setTag(null);
        // Makes this binding the container of the title bar binding, so its rebind requests go
        // through here.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // Schedules the first pass before the object is returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the invalidate-all bit 0x4; onChangeTitleBar uses 0x1.
                mDirtyFlags = 0x4L;
        }
        // The included title bar is invalidated in the same step.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the -1 start value and any later bit count as pending.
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
        // Only BR.viewModel is accepted; other ids return false and store nothing, and a value of
        // the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BusinessOppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessOppViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding, the only observed child.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // A whole-object change (BR._all) sets 0x1 and returns true; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before running, so a change during the pass sets a new bit
            // and is not lost.
            mDirtyFlags = 0;
        }
        // The title bar is the only binding work this layout does.
        executeBindingsOn(titleBarBinding);
    }
}
