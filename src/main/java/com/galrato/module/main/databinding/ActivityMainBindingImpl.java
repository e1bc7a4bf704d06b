/*
 * Concrete binding for activity_main. mapBindings fills a 3-slot array from viewIdMap: slot 0 is
 * the ConstraintLayout root, slot 1 is ll_navi and slot 2 is fl_container. The private constructor
 * casts these into the base fields. dirtyFlags is set by invalidateAll and cleared by
 * executeBindings, and with no variables there are no views to update.
 */
package com.galrato.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galrato.module.main.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // These slot numbers must match the indexes the private constructor casts.
        viewIdMap.put(R.id.ll_navi, 1);
        viewIdMap.put(R.id.fl_container, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so bindings count as pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, so hasPendingBindings returns false afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
