/*
 * Concrete product-item binding: it finds the layout's single view and keeps the two variables,
 * but renders nothing from them. Both setters only store their value, and executeBindings just
 * clears the dirty bits. The bits therefore only make hasPendingBindings report a pending pass
 * until the first rebind runs.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.activity.pay.AdasSuListActivity;
import com.belsaren.tab.carlibrary.model.AdasViewModel;

public class ActivityAdasProductItemBindingImpl extends ActivityAdasProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the layout has no included layouts and no id-only views.
        // mapBindings fills just the one tagged slot requested below.
        sViewsWithIds = null;
    }

    public ActivityAdasProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityAdasProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag used to find the view; setRootTag then ties root to this binding.
        this.id.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it is the only bit this class ever sets.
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
        // An unknown id returns false, and a value of the wrong type for a known id fails the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.AdasViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.belsaren.tab.carlibrary.activity.pay.AdasSuListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.AdasViewModel ViewModel) {
        // Neither setter sets a bit or requests a rebind, so changing a variable leaves the views
        // untouched.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setActivity(@Nullable com.belsaren.tab.carlibrary.activity.pay.AdasSuListActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll replaces this all-ones start value at the end of the constructor, because
     * field initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
