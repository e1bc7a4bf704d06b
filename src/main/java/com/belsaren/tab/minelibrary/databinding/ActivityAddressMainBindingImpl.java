/*
 * Builds the address main binding by mapping nine view IDs into slots 1 to 9 of a ten-element
 * array, with the root LinearLayout in slot 0. setVariable routes BR.eventListener and
 * BR.viewModel to setters that only store the references. Neither setter sets a dirty bit, and
 * executeBindings clears the flags without touching any view, so the two variables are only read
 * back through the getters. The only dirty bit in use is 0x4, the full-rebind request.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityAddressMainBindingImpl extends ActivityAddressMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the constructor's casts; for example, cl_company in slot 6
        // becomes the first view argument, clCompany.
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.cl_home, 2);
        sViewsWithIds.put(R.id.tv_home, 3);
        sViewsWithIds.put(R.id.tv_home_address, 4);
        sViewsWithIds.put(R.id.next1, 5);
        sViewsWithIds.put(R.id.cl_company, 6);
        sViewsWithIds.put(R.id.tv_company, 7);
        sViewsWithIds.put(R.id.tv_home_company, 8);
        sViewsWithIds.put(R.id.next2, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags; 0x4L requests a full rebind
    private long mDirtyFlags = -1;

    public ActivityAddressMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddressMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Unknown ids return false, so callers can tell that the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.AddressMainActivity.AddressHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineAddressMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler without setting a dirty bit or requesting a rebind, since executeBindings
     * never reads it.
     */
    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.AddressMainActivity.AddressHandler EventListener) {
        this.mEventListener = EventListener;
    }
    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, since
     * executeBindings never reads it.
     */
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineAddressMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Always false, because no field was ever registered for observation.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view is updated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
