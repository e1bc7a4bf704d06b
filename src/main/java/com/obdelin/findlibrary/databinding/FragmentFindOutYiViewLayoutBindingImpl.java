/*
 * Concrete binding for fragment_find_out_yi_view_layout. The constructor maps three views: the
 * true root at slot 0 goes into a private field, and the web view layout and an inner LinearLayout
 * go into the base fields. No view depends on data, so setViewModel only stores the model, and
 * executeBindings only clears the dirty bits that invalidateAll set.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.model.FindOutYiFragmentModel;

public class FragmentFindOutYiViewLayoutBindingImpl extends FragmentFindOutYiViewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the LinearLayout passed to the base as rootLayout and slot 2 is the web view
        // layout; slot 0, the root, needs no id entry.
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.ll_view_main, 1);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.item_x5_web_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout2;

    public FragmentFindOutYiViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 and the two mapped ids at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFindOutYiViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galrato.basemodule.x5WebView.ItemX5WebViewLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        // Sets the root's tag to null; setRootTag then records this binding on root.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x2 and asks for the first pass.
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
            setViewModel((FindOutYiFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindOutYiFragmentModel ViewModel) {
        // Stores only, with no dirty bit and no rebind request, so hasPendingBindings does not
        // change.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the bits is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
