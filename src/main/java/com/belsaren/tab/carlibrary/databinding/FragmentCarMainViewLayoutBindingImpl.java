/*
 * Implements the car main view binding by mapping the root `RelativeLayout` and the view pager
 * into a two-slot bindings array. No expressions are bound, so `executeBindings` only clears the
 * dirty flags. `setViewModel` keeps the view model for callers to read back without touching any
 * view.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.CustomViewPager;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.CarMainViewModel;

public class FragmentCarMainViewLayoutBindingImpl extends FragmentCarMainViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager gets an id entry, at slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.view_pager_car, 1);
    }

    /**
     * Starting at -1 marks all dirty until the constructor's `invalidateAll` sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentCarMainViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Array size 2 matches the slots used: 0 for the root and 1 for the pager.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentCarMainViewLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, as nothing here is observed, so `onFieldChange` returns false.
        super(bindingComponent, view, 0
                , (CustomViewPager) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, the only work is clearing the flags so that
        // `hasPendingBindings` reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this class uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((CarMainViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarMainViewModel ViewModel) {
        // Only stored: no dirty bit, notification or rebind follows, and no view reads it.
        this.mViewModel = ViewModel;
    }
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
