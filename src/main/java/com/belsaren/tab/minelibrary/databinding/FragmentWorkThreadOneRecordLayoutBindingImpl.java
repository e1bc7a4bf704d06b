/*
 * Concrete binding for the one-record layout: it resolves the root LinearLayout and the
 * workOneRecordView child, then tracks pending work in a single dirty-flag word. The constructor
 * maps the views, tags the root and calls invalidateAll, which sets bit 0x2 and requests a rebind.
 * setVariable routes the viewModel id to setViewModel.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class FragmentWorkThreadOneRecordLayoutBindingImpl extends FragmentWorkThreadOneRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array; slot 0 is the root, hence the size 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.workOneRecordView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentWorkThreadOneRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWorkThreadOneRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkOneRecordView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set every bit by this point; this replaces
                // them with 0x2, so hasPendingBindings stays true until executeBindings zeroes the
                // word.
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
        // Other ids return false, signalling that the layout has no such variable; a value of the
        // wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkThreadOneRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkThreadOneRecordViewModel Variable) {
        // Only stores the reference: no flag is set and no rebind is requested.
        this.viewModel = Variable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from the view model; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
