/*
 * Binds a layout with one identified child, a RecyclerView, which is passed to the base class; the
 * root view is not kept. Construction maps the views, clears the root's tag, registers this
 * binding on the root and marks it dirty. The executeBindings pass that follows only resets the
 * dirty flags, because no value flows into any view. The viewModel variable is accepted by
 * setVariable, but setViewModel drops it.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.CarSelectModelViewModel;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.belsaren.tab.carlibrary.BR;

public class FragmentOrderCarModelItemLayoutBindingImpl extends FragmentOrderCarModelItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped bindings array holds the view with this id, and slot 0 holds the
        // root (bindings[0] below), hence the array size 2.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentOrderCarModelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentOrderCarModelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable field is registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer, which runs right after super
        // returns; this call narrows it to 1 and schedules a rebind.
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
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller learns this layout has no such variable. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CarSelectModelViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CarSelectModelViewModel viewModel) {
        // no field holds it
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, since nothing is read or written to views, so a rebind costs
            // one lock.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
