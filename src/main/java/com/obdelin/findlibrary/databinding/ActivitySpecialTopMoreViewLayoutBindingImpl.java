/*
 * Binds a layout made of a root LinearLayout, an included white title bar, a refresh layout, an
 * image, two text views and two recycler views to the typed fields of its abstract parent. The
 * public constructor has mapBindings walk the inflated tree into an eight-slot array using the two
 * static tables. The private constructor then casts each slot, links the title bar as a contained
 * binding and marks everything dirty. Pending work is one bit mask guarded by the instance lock:
 * invalidateAll sets it, title-bar change callbacks OR into it, and executeBindings clears it
 * before running the title bar's own bindings.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrato.basemodule.R;
import com.obdelin.findlibrary.BR;

public class ActivitySpecialTopMoreViewLayoutBindingImpl extends ActivitySpecialTopMoreViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root LinearLayout, 1 the included title bar, and 2 to 7 the
        // views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under slot 0, the root, and its binding is stored in slot 1 as a
        // ViewTitleBarWhiteBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {R.layout.view_title_bar_white});
        // Maps each view id to its slot so mapBindings can store the view there; for example
        // iv_top_img goes to slot 3 and is cast to ImageView in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.smart_special_refresh_view, 2);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.iv_top_img, 3);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_title_name, 4);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_title_value, 5);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.recycler_topic_view, 6);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.recycler_post_view, 7);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySpecialTopMoreViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialTopMoreViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the title bar, which
        // onFieldChange receives as local id 0.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this binding the title bar's container, so the title bar's change reports reach
        // onFieldChange.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier title-bar bit 0x1 is replaced by 0x4,
                // which alone is enough to keep hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        // The included title bar keeps its own dirty state and must be invalidated separately.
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
        // Reached only when this binding's own mask is zero; pending work in the title bar still
        // counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdelin.findlibrary.model.SpecialTopMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdelin.findlibrary.model.SpecialTopMoreViewModel ViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the title bar observes LiveData with this screen's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) marks this binding dirty; a change to a single
        // property of the title bar returns false.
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
            // The mask is cleared before the title bar runs, so a change reported while it runs
            // sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
