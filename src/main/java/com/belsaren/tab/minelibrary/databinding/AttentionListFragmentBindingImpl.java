/*
 * Wires the follow-list fragment's layout: mapBindings finds the list, refresh layout and no-data
 * view by id, the base class stores them, and the event listener can be set by id through
 * setVariable. No expression in the layout reads the listener, so executeBindings only clears the
 * dirty flag.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

/** Binding of attention_list_fragment: looks its views up by id; the layout binds no expressions. */
public class AttentionListFragmentBindingImpl extends AttentionListFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    // Slots 1 to 3 must match the order the constructor casts them in: list, refresh layout,
    // no-data view.
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.no_data_layout, 3);
    }

    private long mDirtyFlags = -1L;

    public AttentionListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AttentionListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view.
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
        // Any other id returns false, so a caller can tell the value was not applied; a value of
        // the wrong type for this id fails the cast with ClassCastException.
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.fragment.AttentionListFragment.AdapterHelper) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.fragment.AttentionListFragment.AdapterHelper value) {
        // Only stores the field: no dirty flag is set and no rebind is requested.
        this.mEventListener = value;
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
