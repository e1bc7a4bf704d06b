/*
 * Binds the layout whose root is a ConstraintLayout holding a FrameLayout, a title-bar view, a
 * SmartRefreshLayout and a RecyclerView to the fields of ActivityMyJoinActiveListBinding, and
 * holds a click handler and a view model. The constructor maps views into a five-slot array, hands
 * slots 1 to 4 to the superclass, then calls invalidateAll so a rebind is requested. Nothing is
 * observed, so executeBindings only clears the dirty flags.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.BR;

public class ActivityMyJoinActiveListBindingImpl extends ActivityMyJoinActiveListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and slot 1, the FrameLayout, is found by its tag rather than listed
        // here, so the ids start at slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_comment, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyJoinActiveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array whose indices 0 to 4 are each
        // read by the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyJoinActiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view.
        this.rootFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending; hasPendingBindings and
                // executeBindings read and reset only this field.
                mDirtyFlags = 0x4L;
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
        // Unknown ids fall through and return false, so a caller setting variables by id can tell
        // this binding does not declare them.
        if (BR.clickHandler == variableId) {
            setHandler((com.obdelin.findlibrary.activity.MyJoinActiveListActivity.BindingProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obdelin.findlibrary.model.MyJoinActiveListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obdelin.findlibrary.activity.MyJoinActiveListActivity.BindingProxy ClickHandler) {
        // Stores only; executeBindings reads neither mHandler nor mViewModel, so no dirty bit is
        // set and no rebind is requested.
        this.mHandler = ClickHandler;
    }
    @Override
    public void setViewModel(@Nullable com.obdelin.findlibrary.model.MyJoinActiveListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 is the whole rebind here; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Pending rebind bits; all set until the constructor calls invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
