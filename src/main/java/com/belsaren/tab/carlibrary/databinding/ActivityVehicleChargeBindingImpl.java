/*
 * Wires the vehicle charge layout to its binding. The static id table and the mapBindings call
 * find the views. The setters store a variable and mark everything dirty, and executeBindings, run
 * by the library's rebind, attaches click listeners to the back button and three layouts. The
 * dirty state is one long guarded by this object's lock: every setter and invalidateAll set it to
 * -1, and executeBindings reads and zeroes it in one locked step. No observable fields are
 * registered, so only the setters and invalidateAll cause a rebind.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

/**
 * Binds activity_vehicle_charge: views by id or binding tag, its variables set by the screen.
 */
public class ActivityVehicleChargeBindingImpl extends ActivityVehicleChargeBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
     * mapBindings finds the root and the back button by their binding tags, so the 10-slot array
     * holds the root at 0, the back button at 1 and the id-found views at 2 through 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keep_warm_text, 2);
        sViewsWithIds.put(R.id.tv_charger_connect_status, 3);
        sViewsWithIds.put(R.id.cl_plug_in, 4);
        sViewsWithIds.put(R.id.cl_tv_reserve, 5);
        sViewsWithIds.put(R.id.cl_max, 6);
        sViewsWithIds.put(R.id.vehicle_name, 7);
        sViewsWithIds.put(R.id.charge_progress, 8);
        sViewsWithIds.put(R.id.iv_vehicle_bg, 9);
    }

    /**
     * All 64 bits set means every binding is pending and 0 means none. Starting at -1 makes the
     * first executeBindings attach the listeners.
     */
    private long mDirtyFlags = -1L;

    public ActivityVehicleChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 10-slot bindings array from the view tree before the private constructor
        // casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityVehicleChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because nothing here is observed. Each cast must match the
        // view's class in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[9]);
        // Clears the binding tags that mapBindings used to find these two views. setRootTag then
        // stores this binding on the root, so a later lookup by view returns this same binding.
        backButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the listeners are attached once
        // pending bindings execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps a setter on another thread from having its flags overwritten
        // while executeBindings reads and clears them.
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings has zeroed the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes the generic BR ids to the typed setters. An id this layout does not declare
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.belsaren.tab.carlibrary.activity.charge.VehicleChargeActivity.ClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.VehicleChargeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable com.belsaren.tab.carlibrary.activity.charge.VehicleChargeActivity.ClickHandler clickHandler) {
        // Stored before the flags change, so the scheduled pass sees the new handler.
        // notifyPropertyChanged then informs callbacks registered on this binding that
        // clickHandler changed.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.VehicleChargeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (localFieldCount is 0), so returning false never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets the
            // flags again and triggers another pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are only attached when all bits are set, which every setter and invalidateAll
        // guarantee. Each listener reads mClickHandler at click time, so a handler set later is
        // used without new listeners. While the handler is null, clicks do nothing.
        if (dirty == -1L) {
            backButton.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.onBackClick();
                }
            });
            // clMax maps to onPowerClick, clTvReserve to onReserveClick and clPlugIn to
            // onPlugInClick. The back button above maps to onBackClick.
            clMax.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.onPowerClick();
                }
            });
            clTvReserve.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.onReserveClick();
                }
            });
            clPlugIn.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.onPlugInClick();
                }
            });
        }
    }
}
