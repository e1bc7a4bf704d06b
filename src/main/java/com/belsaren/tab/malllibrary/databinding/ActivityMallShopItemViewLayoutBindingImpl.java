/*
 * Concrete binding for the mall shop item layout: a static block records that root slot 0 includes
 * the white title bar into slot 3 and maps three view ids to slots 2, 4 and 5, and the public
 * constructor uses these to collect the layout's views into a six-entry array. The private
 * constructor hands those slots to the abstract parent, registers the title-bar binding as a child
 * and calls invalidateAll so a first rebind is scheduled. Rebinding work here amounts to clearing
 * dirtyFlags and forwarding to the title bar, since the stored view model feeds no view
 * expression.
 */
package com.belsaren.tab.malllibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.R;
import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.malllibrary.BR;
import com.belsaren.tab.malllibrary.model.MallShopItemViewModel;

/**
 * Data Binding Impl for activity_mall_shop_item_view_layout
 */
public class ActivityMallShopItemViewLayoutBindingImpl extends ActivityMallShopItemViewLayoutBinding {

    /**
     * Records one include on root slot 0: the view_title_bar_white layout, whose binding is placed
     * in bindings[3].
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to array slots; slots 0 and 1 (root and frame container) and 3 (include) are
     * filled by mapBindings through tags and the include table instead.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 1 marks a title-bar change and bit 4 an invalidateAll; starting at -1 (all bits set)
     * makes everything pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityMallShopItemViewLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six slots, indices 0 to 5, matching the largest index used by the two static tables.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdsMap));
    }

    /**
     * Only a BR._all notification from the title bar marks it dirty; specific property ids are
     * ignored and return false.
     */
    private boolean onTitleBarChanged(ViewTitleBarWhiteBinding binding, int viewId) {
        if (viewId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Clears the flags first, then lets the nested title bar run its own pending bindings; there
     * are no expressions of this layout to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's flags are
        // clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending title-bar bit 1 is replaced by bit 4.
            dirtyFlags = 4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MallShopItemViewModel model) {
        // Only stores the field; no dirty bit or rebind request follows.
        this.viewModel = model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed title-bar binding, the one local field declared through
        // the count passed to super.
        if (localFieldId != 0) {
            return false;
        }
        return onTitleBarChanged((ViewTitleBarWhiteBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included title bar observes the same lifecycle as this binding.
        titleBar.setLifecycleOwner(owner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        // Any other variable id leaves handled false, letting the caller know the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((MallShopItemViewModel) value);
            handled = true;
        }
        return handled;
    }

    private ActivityMallShopItemViewLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order follows the maps: slot 5 (the recycler view id) and slot 4 (the refresh
        // layout id) are passed swapped relative to their index order to match the parameter
        // order.
        super(component, view, 1, (FrameLayout) bindings[1], (View) bindings[2], (ViewTitleBarWhiteBinding) bindings[3],
                (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4]);
        // Clears the tag mapBindings read to find this view, so the view's tag is free again.
        this.frameContainer.setTag(null);
        // Makes titleBar a child of this binding so rebinds and lifecycle changes can pass through
        // it.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"view_title_bar_white"}, new int[]{3}, new int[]{R.layout.view_title_bar_white});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(com.belsaren.tab.malllibrary.R.id.include_no_data, 2);
        viewIdsMap.put(com.belsaren.tab.malllibrary.R.id.smart_refresh_mall_shop_layout, 4);
        viewIdsMap.put(com.belsaren.tab.malllibrary.R.id.recycler_mall_shop_view, 5);
    }

}
