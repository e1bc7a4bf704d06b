/*
 * Creates the binding for activity_unbind_car_top. A static table maps each view id to a slot in
 * the array that mapBindings fills. The constructor hands slots 1 to 5 to the parent's fields and
 * keeps slot 0, the root LinearLayout. The layout has no variables or observed fields, so binding
 * only clears the dirty flag.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class ActivityUnbindCarTopBindingImpl extends ActivityUnbindCarTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the id-less root, so five ids plus the root make the six slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step1, 1);
        sViewsWithIds.put(R.id.view12, 2);
        sViewsWithIds.put(R.id.step2, 3);
        sViewsWithIds.put(R.id.view23, 4);
        sViewsWithIds.put(R.id.step3, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUnbindCarTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityUnbindCarTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the inflater's tag, then setRootTag, lets a later bind() of this root find this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, since no variable or field has a bit of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads data, so clearing the flags is the whole binding and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start is replaced with 0x1 by invalidateAll in the constructor, after this
     * initializer runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
