/*
 * Binds activity_user_industry_view_layout to ActivityUserIndustryViewLayoutBinding and forwards
 * rebinding and lifecycle work to its white title bar include. The public constructor lets
 * mapBindings fill four slots: the root at 0, the title bar at 1, the recycler at 2 and the submit
 * container at 3. The private constructor passes these on and then calls invalidateAll. The
 * dirty-flag word is set by invalidateAll and by title bar changes, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityUserIndustryViewLayoutBindingImpl extends ActivityUserIndustryViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root includes view_title_bar_white, and its binding goes to slot 1 of four.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_title_bar_white"}, new int[] {1}, new int[] {R.layout.view_title_bar_white});
        // Slots 2 and 3 are found by view id. Slot 0 is the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_industry_view, 2);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.fl_industry_submit, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserIndustryViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns four entries for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUserIndustryViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, and its only slot, id 0, is the title bar. The array order
        // here must match the superclass parameters: slot 3, then 1, then 2.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes this binding the container of the title bar binding, so the title bar's rebinds
        // pass through this one.
        setContainedBinding(this.titleBarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after clearing the root's own tag above.
        setRootTag(root);
        // Ends construction with only bit 0x4 set, so a first binding pass is scheduled.
        invalidateAll();
    }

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
            setViewModel((com.belsaren.tab.minelibrary.model.UserIndustryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.UserIndustryViewModel ViewModel) {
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
     * A BR.titleBar change sets bit 0x1 and returns true, so a rebind follows. Any other field id
     * is ignored.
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
