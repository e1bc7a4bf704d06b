/*
 * Concrete binding for the thread layout. It maps the tree into two slots, keeps the root
 * LinearLayout and passes the ItemWorkThreadInfoView to the parent. One long of dirty flags,
 * guarded by the instance monitor, holds pending state. The constructor ends by calling
 * invalidateAll, which sets bit 0x2 and requests a rebind, and executeBindings clears the flags
 * without updating any view. setVariable recognises BR.viewModel alone.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;

public class FragmentWorkThreadInforLayoutBindingImpl extends FragmentWorkThreadInforLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The thread view is registered under the id threadInfoView for slot 1; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.threadInfoView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentWorkThreadInforLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 2 matches indices 0 and 1 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWorkThreadInforLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkThreadInfoView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's mapping tag so setRootTag can mark the root as owned by this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, leaving the flags at 0x2 with a rebind
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so the caller knows the variable is not part of this layout; a
        // wrongly typed value fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkThreadInforViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkThreadInforViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With the local field count at 0, nothing is observed, and false is returned for every
        // field id.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags only; the pass makes no change to the thread view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
