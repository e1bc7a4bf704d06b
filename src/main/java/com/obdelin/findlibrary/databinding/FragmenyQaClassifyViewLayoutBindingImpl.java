/*
 * Binds the Q&A category fragment layout. The constructor finds the five tagged views with
 * mapBindings and the static id-to-slot table, passes slots 1 to 4 to the base binding and keeps
 * slot 0 as the root FrameLayout. The view model can be set through setVariable or setModel, but
 * executeBindings never reads it, so a rebind after invalidateAll only clears mDirtyFlags.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;

/**
 * Concrete binding for the Q&A category page. No expressions, so executeBindings only clears the
 * dirty flag.
 */
public class FragmenyQaClassifyViewLayoutBindingImpl extends FragmenyQaClassifyViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is given a size of 5 (slots 0 to 4).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smart_qa_classify_view, 1);
        sViewsWithIds.put(R.id.recycler_qa_classify_view, 2);
        sViewsWithIds.put(R.id.fl_qa_classify_empty, 3);
        sViewsWithIds.put(R.id.include_no_data, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmenyQaClassifyViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmenyQaClassifyViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange always returns
        // false. The casts put the slots in the superclass's parameter order: empty frame 3,
        // no-data include 4, recycler 2, refresh layout 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty. requestRebind schedules executeBindings, which sets the
                // flags back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of another
        // type would throw ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setModel((com.obdelin.findlibrary.model.QaClassifyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obdelin.findlibrary.model.QaClassifyDetailViewModel Model) {
        // Stores the model without setting a dirty flag or requesting a rebind.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initial all-ones value is replaced with 0x2 by the invalidateAll call in the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
