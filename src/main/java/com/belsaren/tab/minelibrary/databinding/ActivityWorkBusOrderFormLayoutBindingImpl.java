/*
 * Concrete binding for activity_work_bus_order_form_layout. It looks up six views, including an
 * included title bar that has its own binding, and mirrors each lifecycle call onto that child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all cover titleBar too,
 * so a rebind here reaches the title bar. The title bar is local field 0, and its BR.titleBar
 * change sets bit 0x1. executeBindings only clears flags and runs the title bar's bindings; the
 * view model is stored but not read by any binding here.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.minelibrary.BR;

public class ActivityWorkBusOrderFormLayoutBindingImpl extends ActivityWorkBusOrderFormLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. The root in slot 0 contains the view_title_bar_white include, whose binding
        // goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {2},
            new int[] { com.galrato.basemodule.R.layout.view_title_bar_white});
        // Slots 3, 4 and 5 are found by id; slot 1 is not listed, and the constructor clears its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.smartRefresh, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_work_head_info_view, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_work_order_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWorkBusOrderFormLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWorkBusOrderFormLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; onFieldChange handles id 0 as the title bar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[2]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.flNoDataView.setTag(null);
        // Makes this binding the container of titleBar, so the child's rebinds are driven from
        // here.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, since invalidateAll uses titleBar, which must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 replaces any pending bits rather than being added to them.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too means the next pass rebinds both.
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
        // A pending title bar makes this binding report pending work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activityTheme == variableId) {
            // A value of the wrong type makes the cast throw; an unknown id returns false.
            setViewModel((com.belsaren.tab.minelibrary.model.WorkBusOrderFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkBusOrderFormViewModel viewModel) {
        // Only keeps the reference for getViewModel.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so its observers start and stop with this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids fall through to false, meaning nothing to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // For example, a change to a title bar property other than BR.titleBar leaves mDirtyFlags
        // unchanged and returns false.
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
            // Clears every bit without reading them, so each reason for a rebind does the same
            // work.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
