/*
 * Concrete binding for fragment_find_main_view. The constructor maps the layout's three views into
 * the base fields and requests a first rebind. No view is driven by data here, so executeBindings
 * only clears the dirty bits, and setViewModel only stores the view model without scheduling
 * anything. The dirty bits therefore matter only to hasPendingBindings, which reports true from
 * invalidateAll until the next executeBindings.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.model.FindMainViewModel2;

public class FragmentFindMainViewBindingImpl extends FragmentFindMainViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the ViewPager2 and slot 2 the tab layout; slot 0, the root, needs no id entry.
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.view_find_main_pager2, 1);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.item_tab_layout, 2);
    }

    public FragmentFindMainViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 and the two mapped ids at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFindMainViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obdelin.findlibrary.customizes.ItemFindFragmentTabLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Only the root layout's tag is set to null; setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted; other ids return false with nothing changed, and a
        // value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((FindMainViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindMainViewModel2 ViewModel) {
        // Stores only: no dirty bit is set, no notifyPropertyChanged is sent and no rebind is
        // requested, so hasPendingBindings does not change.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered and the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the bits is the whole pass;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
