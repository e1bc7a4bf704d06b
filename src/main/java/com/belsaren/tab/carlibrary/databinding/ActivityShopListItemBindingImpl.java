/*
 * Binds the shop list item layout without any expressions. The setters only store the activity and
 * the view model, and executeBindings just clears the dirty flags, so the views keep whatever the
 * layout and the caller give them.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.BR;

public class ActivityShopListItemBindingImpl extends ActivityShopListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Image and text get slots 1 and 2; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.item, 2);
    }

    public ActivityShopListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityShopListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4 and requests a rebind, but that pass only clears the flags.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for BR.activity and BR.viewModel and false for any other id; a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setShopActivity((com.belsaren.tab.carlibrary.activity.pay.ShopActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setAdasViewModel((com.belsaren.tab.carlibrary.model.AdasViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopActivity(@Nullable com.belsaren.tab.carlibrary.activity.pay.ShopActivity ShopActivity) {
        // No bit is set and no rebind is requested, since executeBindings reads neither variable.
        this.mShopActivity = ShopActivity;
    }
    @Override
    public void setAdasViewModel(@Nullable com.belsaren.tab.carlibrary.model.AdasViewModel ViewModel) {
        this.mAdasViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
