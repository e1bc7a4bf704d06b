/*
 * Concrete binding for a layout with three id'd views and no expressions. The constructor maps the
 * views by id, hands them to the superclass, tags the root and requests one rebind. The single
 * dirty bit is cleared by executeBindings without binding anything.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

/** Binding of activity_cancle_account_fail: looks its views up by id; the layout binds no expressions. */
public class ActivityCancleAccountFailBindingImpl extends ActivityCancleAccountFailBinding {
    /**
     * The ids map to slots 1 to 3, matching the order of the superclass constructor parameters;
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    sViewsWithIds.put(R.id.ll_title_bar, 1);
    sViewsWithIds.put(R.id.rv_failreason, 2);
    sViewsWithIds.put(R.id.tv_know, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityCancleAccountFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityCancleAccountFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: there are no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
        , (View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses one dirty bit, so hasPendingBindings is true only until the next
            // executeBindings.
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

        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
