/*
 * Builds the address admin binding by mapping three view IDs into slots 1 to 3 of a four-element
 * array, with the root LinearLayout in slot 0. It has no variables and no observable fields. Its
 * dirty flag only records a full rebind request, and executeBindings clears that flag without
 * touching any view.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;

public class ActivityAddressAdminBindingImpl extends ActivityAddressAdminBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the ID map drives mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.tv_navigation, 2);
        sViewsWithIds.put(R.id.tv_takeover, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags; 0x1L requests a full rebind
    private long mDirtyFlags = -1;

    public ActivityAddressAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddressAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is ever observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings reports true until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Accepts any variable id, discards the value and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view is updated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
