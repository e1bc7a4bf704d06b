/*
 * Builds the preview car order binding from an inflated tree. The id map gives each of twelve
 * views a slot from 1 to 12, mapBindings fills a thirteen-slot array with the root at 0, and the
 * constructor casts the slots into the parent's fields. The view model is accepted under
 * BR.viewModel and stored. The dirty cycle writes nothing to any view: invalidateAll sets a flag
 * and schedules a rebind, and executeBindings only clears it.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class ActivityPreviewCarOrderLayoutBindingImpl extends ActivityPreviewCarOrderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor; for example, price_text maps to 5,
        // and slot 5 is cast to TextView and passed as priceText.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.color_image, 2);
        sViewsWithIds.put(R.id.car_type_name, 3);
        sViewsWithIds.put(R.id.style_name, 4);
        sViewsWithIds.put(R.id.price_text, 5);
        sViewsWithIds.put(R.id.include_layout, 6);
        sViewsWithIds.put(R.id.content_view, 7);
        sViewsWithIds.put(R.id.custom_content_view, 8);
        sViewsWithIds.put(R.id.deploy_recycler_view, 9);
        sViewsWithIds.put(R.id.order_ad_recycler_view, 10);
        sViewsWithIds.put(R.id.order_button, 11);
        sViewsWithIds.put(R.id.submit_button, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreviewCarOrderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityPreviewCarOrderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]);
        // The root is held as a LinearLayout; a root of another type in the layout would make this
        // cast throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the flag at 0x1.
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
        // Only the viewModel id is handled; every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.PreviewCarOrderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.PreviewCarOrderViewModel viewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable here, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the invalidateAll call in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
