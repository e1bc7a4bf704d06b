/*
 * Concrete binding for fragment_charging_history_list. It resolves ten view slots, attaches
 * debounced click handlers to the back and edit icons, and passes those clicks to the
 * ToolbarActions listener. Both ClickHandler instances call handleClick, which picks the listener
 * method by handler id. dirtyFlags, guarded by the object lock, drives the single click-wiring
 * pass in executeBindings. setEventListener flags the binding and schedules a rebind, while
 * setViewModel only stores its value.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.library.widget.NoScrollViewPager;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.charging.ChargingHistoryFragment;
import com.galrato.module.service.viewmodel.TrackListViewModel;

import callback.ClickHandler;

public class FragmentChargingHistoryListBindingImpl extends FragmentChargingHistoryListBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 9 are looked up by id. Slots 0 (root), 1 (ivBack) and 2 (ivEdit) come from
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cl_tabs, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.tv_to_report, 7);
        sViewsWithIds.put(R.id.iv_tab_line, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener editListener;
    @Nullable
    private final View.OnClickListener backListener;

    /**
     * Bit 0x1 means the listener changed and bit 0x4 means click wiring is needed; no method here
     * sets 0x2. The initial -1 is narrowed to 0x4 by the constructor.
     */
    private long dirtyFlags = -1L;

    public FragmentChargingHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentChargingHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clTabs takes slot 5 and clTitle slot 3 because the superclass parameters run in field
        // order, not slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3],
                (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[8],
                (TabLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[7],
                (NoScrollViewPager) bindings[9]);
        // Drops the binding tags that were used to find these views and the root.
        this.ivBack.setTag(null);
        this.ivEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // In handleClick, id 1 becomes the back click and id 2 the edit click.
        this.backListener = new ClickHandler(this, 1);
        this.editListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Id 1 calls onBackClick and id 2 calls onMoreClick, both with the clicked view; other ids are
     * ignored, and a null listener drops the click. The local copy keeps the null check and the
     * call on the same reference.
     */
    @Override
    public final void handleClick(int n, View v) {
        if (n != 1) {
            if (n == 2) {
                ChargingHistoryFragment.ToolbarActions eventListener = this.eventListener;
                if (eventListener != null) {
                    eventListener.onMoreClick(v);
                }
            }
        } else {
            ChargingHistoryFragment.ToolbarActions eventListener = this.eventListener;
            if (eventListener != null) {
                eventListener.onBackClick(v);
            }
        }
    }

    /**
     * Wires ivBack and ivEdit when 0x4 is set. Example: construction leaves 0x4, so this method
     * wires both views and clears the flags to 0. A later setEventListener sets 0x1, which this
     * method ignores because clicks read the listener only when they arrive.
     */
    @Override
    public void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((j & 4L) != 0) {
            BindingAdapters.setDebouncedOnClick(ivBack, backListener);
            BindingAdapters.setDebouncedOnClick(ivEdit, editListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * True while any bit remains set, including the 0x1 from setEventListener, even though
     * executeBindings does nothing for that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts eventListener and viewModel and casts each value, so a value of the wrong type
     * throws ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.eventListener == variableId) {
            setEventListener((ChargingHistoryFragment.ToolbarActions) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((TrackListViewModel) variable);
        }
        return true;
    }

    /**
     * Assigns first, then sets the flag, notifies eventListener observers and schedules a rebind.
     */
    @Override
    public void setEventListener(@Nullable ChargingHistoryFragment.ToolbarActions eventListener) {
        this.eventListener = eventListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    /**
     * Only stores the reference. No flag is set, no observers are notified and no rebind is
     * requested, so nothing in the layout refreshes when the view model changes.
     */
    @Override
    public void setViewModel(@Nullable TrackListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The constructor registered zero observable fields, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
