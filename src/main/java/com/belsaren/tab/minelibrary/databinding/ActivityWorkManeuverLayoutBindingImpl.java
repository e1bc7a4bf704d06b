/*
 * Binds the work maneuver screen: the inflated tree is mapped into six slots whose views fill the
 * parent's fields. The included white title bar is the one observed source. Each lifecycle call
 * updates the local dirty flags, then forwards to the title bar. A title bar change arrives as
 * local field 0 and sets 0x1, while invalidateAll sets 0x4. executeBindings does not read the
 * stored view model.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityWorkManeuverLayoutBindingImpl extends ActivityWorkManeuverLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, as passed to mapBindings: 0 is the root and 1 the empty-data frame, found by
        // its tag since it has no id entry. 2 is the title bar, and 3 to 5 are the id-mapped views
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include view_title_bar_white under the root becomes a nested binding in slot 2; R
        // here is the base module's class.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {2},
            new int[] { R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.topview, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_work_maneuver_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ActivityWorkManeuverLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWorkManeuverLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts observed local fields, the title bar being field 0; each cast follows the
        // slot numbers in the static block.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView) bindings[4]
            );
        this.flNoDataView.setTag(null);
        setContainedBinding(this.titleBar);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; the title bar is
                // invalidated on its own just after.
                mDirtyFlags = 0x4L;
        }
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model arrives under BR.activityTheme; any other id returns false, telling the
        // caller this layout has no such variable.
        if (com.belsaren.tab.minelibrary.BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkManeuverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkManeuverViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWorkManeuverView((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeWorkManeuverView(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeWorkManeuverView, int fieldId) {
        // A change to the whole title bar (BR.all) sets 0x1 and returns true; a change to a single
        // field id returns false.
        if (fieldId == BR.all) {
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
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the title bar pass, so a change raised during that pass sets fresh
            // bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
