/*
 * Concrete binding for the one-record layout. mapBindings fills two slots, the root LinearLayout
 * and the ItemWorkOneRecordView found by id. The record view is passed to the parent constructor,
 * and the root is kept in rootLayout. The dirty-flag long, accessed only inside synchronized
 * blocks on this object, drives hasPendingBindings. invalidateAll sets it to 0x2 and requests a
 * rebind, and executeBindings resets it to zero. setVariable maps BR.viewModel onto setViewModel,
 * which assigns mViewModel and nothing else.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;

public class FragmentWorkBusOneRecordLayoutBindingImpl extends FragmentWorkBusOneRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the record view needs an id entry; the root is slot 0 by default.
        sViewsWithIds.put(R.id.item_one_record_view, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentWorkBusOneRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 2 covers slot 0 for the root and slot 1 for the record view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWorkBusOneRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkOneRecordView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the binding replace it with its own root
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, overwriting the initializer's all-ones value, and asks the library to
        // schedule executeBindings.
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
        // Returns true only for BR.viewModel; a non-matching value type raises ClassCastException
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkBusOneRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkBusOneRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable field change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to zero makes hasPendingBindings false until invalidateAll sets a bit
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
