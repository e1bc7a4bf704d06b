/*
 * Concrete binding for the all-business layout. Construction maps the six bound views of the tree
 * into an array and hands them to the parent constructor. It then registers the included title-bar
 * binding as a child and marks itself dirty. One long, mDirtyFlags, guarded by synchronized(this),
 * records pending work: title-bar changes and invalidateAll set bits, hasPendingBindings reads
 * them, and executeBindings clears them and runs the title bar's own bindings. Invalidation and
 * the lifecycle owner are both forwarded to the title bar so the two bindings stay in step.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.model.AllBusinessViewModel;

public class ActivityAllBusinessLayoutBindingImpl extends ActivityAllBusinessLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the six entries of the bindings array. Slot 0, the root LinearLayout,
        // includes view_title_bar_white, whose binding lands at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {3},
            new int[] {R.layout.view_title_bar_white});
        // Views found by id rather than by binding tag: the search include at 2, the indicator at
        // 4 and the pager at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.include_work_search, 2);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.magic_indicator_bus_item, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.view_pager2_business, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAllBusinessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[6] from the two static tables before
        // delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAllBusinessLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0, the title-bar binding handled
        // in onFieldChange. Index 2 becomes an ItemWorkSearchTextViewLayoutBinding only when that
        // view was found; otherwise workSearchLayout is null.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[3]
            , (bindings[2] != null) ? com.belsaren.tab.minelibrary.databinding.ItemWorkSearchTextViewLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the tag read while mapping, as is done below for the root LinearLayout.
        this.allBusSearchLayout.setTag(null);
        // Registers the title bar as a child so its property changes reach onFieldChange with
        // local field id 0.
        setContainedBinding(this.businessTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from the title bar is folded into this
                // full invalidation.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, because executeBindings reaches it only through
        // executeBindingsOn.
        businessTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after onChangeTitleBar the flags hold 0x1 and this returns true. After
            // executeBindings they are 0, and the answer rests on the title bar alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (businessTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activityTheme is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (BR.activityTheme == variableId) {
            setViewModel((AllBusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AllBusinessViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeAllBusTitle, int fieldId) {
        // A change to any other title-bar property returns false and leaves the flags alone.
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
            // Flags are cleared before the child runs, so a change arriving during that run sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(businessTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the title bar's observers follow the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        businessTitleBar.setLifecycleOwner(lifecycleOwner);
    }
}
