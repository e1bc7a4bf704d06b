/*
 * Binds a layout with one id'd TextView (tv_tologin) and no expressions. It reuses
 * ActivityCancleAccountSuccessBinding as its superclass, so the view mapped from tv_tologin is
 * stored in that class's tvFinish field. Construction tags the root and schedules one rebind, and
 * that pass only clears the dirty flag.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

/** Binding of activity_change_pass_success: looks its views up by id; the layout binds no expressions. */
public class ActivityChangePassSuccessBindingImpl extends ActivityCancleAccountSuccessBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    // The view with this id lands in slot 1 and is passed on as the superclass's only view.
    sViewsWithIds.put(R.id.tv_tologin, 1);
    }

    private long mDirtyFlags = -1L;

    public ActivityChangePassSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 = the root plus one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityChangePassSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

        // No variables are declared, so every id is refused.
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
