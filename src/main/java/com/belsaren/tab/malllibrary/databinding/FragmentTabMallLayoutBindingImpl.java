/*
 * Concrete binding for the tab mall fragment layout: a static table maps nine view ids to slots 2
 * through 10, and the public constructor collects the layout's views into an eleven-entry array
 * that the private constructor hands to the abstract parent in its parameter order. No included
 * layouts and no observed fields exist, so rebinding is limited to setting and clearing
 * dirtyFlags; the view model is stored but never read by any binding logic here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.malllibrary.R;
import com.belsaren.tab.malllibrary.BR;
import com.belsaren.tab.malllibrary.customizes.ItemMallTopAdViewLayout;
import com.belsaren.tab.malllibrary.customizes.ItemMallUserViewLayout;
import com.belsaren.tab.malllibrary.model.TabMallViewModel;

/**
 * Data Binding Impl for FragmentTabMallLayout
 */
public class FragmentTabMallLayoutBindingImpl extends FragmentTabMallLayoutBinding {


    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 0 (root) and 1 (frame container) are located by mapBindings from tags, the rest
     * through this id table.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 2 is the only flag set by invalidateAll; -1 keeps everything pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.include_mall_no_data, 2);
        viewIdsMap.put(R.id.smart_refresh_layout, 3);
        viewIdsMap.put(R.id.item_mall_top_banner_view, 4);
        viewIdsMap.put(R.id.fl_top_banner_bg, 5);
        viewIdsMap.put(R.id.item_mall_user_view, 6);
        viewIdsMap.put(R.id.ll_res_shop_main, 7);
        viewIdsMap.put(R.id.recycler_view_rec_shop, 8);
        viewIdsMap.put(R.id.recycler_shop_type_view, 9);
        viewIdsMap.put(R.id.recycler_shop_item_view, 10);
    }

    public FragmentTabMallLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Eleven slots cover indices 0 to 10, the highest being the recycler_shop_item_view entry.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, viewIdsMap));
    }

    /**
     * Nothing is evaluated; clearing the flags is what ends the pending state reported by
     * hasPendingBindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor reaches this, so a rebind is requested as soon as the binding is
            // built.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TabMallViewModel model) {
        // Plain assignment with no dirty bit, so setting a model never schedules a rebind.
        this.viewModel = model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes zero local fields, so no observed object ever reports a change
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        // Returns false for any variable id other than BR.viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((TabMallViewModel) value);
            handled = true;
        }
        return handled;
    }

    private FragmentTabMallLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots map to parameters by id table: banner background from 5, no-data from 2, banner
        // from 4, user view from 6, linear section from 7, recyclers from 10, 9, 8, refresh layout
        // from 3.
        super(component, view, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[5], (View) bindings[2], (ItemMallTopAdViewLayout) bindings[4], (ItemMallUserViewLayout) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[10], (RecyclerView) bindings[9], (RecyclerView) bindings[8], (SmartRefreshLayout) bindings[3]);
        // Clears the tag mapBindings used to find this view and the root so both tags are free
        // again.
        this.frameContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
