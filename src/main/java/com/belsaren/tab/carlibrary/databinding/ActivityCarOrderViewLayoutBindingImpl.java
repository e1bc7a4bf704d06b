/*
 * Binds the car order view layout. A fixed map of view ids to slots lets the constructor pull the
 * header image, linear layout, recycler view and pager out of the inflated tree and pass them to
 * the parent binding. A single dirty flag tracks whether a rebind is pending: invalidateAll sets
 * it and executeBindings clears it without writing to any view. The one variable accepted, under
 * BR.viewModel, is kept as the order model.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galrato.basemodule.ui.view.CustomViewPager;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.CarOrderModel;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.belsaren.tab.carlibrary.BR;

public class ActivityCarOrderViewLayoutBindingImpl extends ActivityCarOrderViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the four mapped views take slots 1 to 4 of the
        // five-slot array the constructor requests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.linear_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public ActivityCarOrderViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns five slots, with the root at 0 and each mapped
        // id at the index sViewsWithIds gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCarOrderViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (CustomViewPager) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings returns true until the first
        // executeBindings.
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
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The order model arrives under the viewModel id and is stored through setOrderModel; any
        // other id returns false.
        if (BR.viewModel == variableId) {
            setOrderModel((CarOrderModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOrderModel(@Nullable CarOrderModel orderModel) {
        // Only stores the reference: mDirtyFlags is left as it is and no rebind is requested.
        this.mOrderModel = orderModel;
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

    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x1 right
     * afterwards.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
