/*
 * Binds a layout made of a root LinearLayout, an included white title bar, a MagicIndicator and a
 * ViewPager to the fields of its abstract parent. mapBindings fills a four-slot array from the
 * include and id tables. The constructor casts the slots, links the title bar as a contained
 * binding and marks everything dirty. A single lock-guarded mask records pending work: 0x1 marks a
 * title-bar change and 0x4 a full invalidation. executeBindings only clears that mask and runs the
 * title bar's bindings.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrato.basemodule.R;
import com.obdelin.findlibrary.BR;

public class ActivityTopicItemViewLayoutBindingImpl extends ActivityTopicItemViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root LinearLayout, 1 the title bar, 2 the indicator, 3 the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The title bar is included under the root, slot 0, and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {R.layout.view_title_bar_white});
        // Maps the indicator id to slot 2 and the pager id to slot 3, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.magic_indicator_topic_item, 2);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.view_topic_item_pager, 3);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTopicItemViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTopicItemViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bar, which onFieldChange receives as local id 0.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Makes this binding the title bar's container, so the title bar's change reports reach
        // onFieldChange.
        setContainedBinding(this.titleBarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, dropping any pending title-bar bit 0x1.
                mDirtyFlags = 0x4L;
        }
        // The included title bar keeps its own dirty state, so it is invalidated separately.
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
        // Reached only when this binding's own mask is zero; a pending title bar still counts as
        // pending.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdelin.findlibrary.model.TopicItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdelin.findlibrary.model.TopicItemViewModel ViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner for its LiveData observation.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty.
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
            // Cleared before the title bar runs, so a change reported during the run sets a new
            // bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
    }
}
