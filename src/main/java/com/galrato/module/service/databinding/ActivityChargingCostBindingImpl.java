/*
 * Binds the charging-cost screen: its views are located once, three of them get click listeners,
 * and each click is passed to the presenter set through setPresenter or setVariable. mDirtyFlags
 * records what needs rebinding, and every access to it is guarded by synchronizing on the binding.
 * executeBindings takes the flags and clears them, and acts only on the full-rebind bit, which
 * attaches the three listeners. Each listener is a ClickHandler built with this binding and an id.
 * _internalCallbackOnClick reads the current presenter when the click happens, so setting a new
 * presenter later needs no new listeners.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

public class ActivityChargingCostBindingImpl extends ActivityChargingCostBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout's id'd views to slots 4 to 10 of the array that mapBindings fills. Slots
        // 0 to 3 hold the root and the three clickable views whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.charging_fee, 5);
        sViewsWithIds.put(R.id.tv_fill_amount, 6);
        sViewsWithIds.put(R.id.et_amount, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.tv_submission_records, 9);
        sViewsWithIds.put(R.id.rv_submissions, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // Dirty flags: bit 0 (0x1) presenter, bit 2 (0x4) full rebind
    private long mDirtyFlags = -1L;

    public ActivityChargingCostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots, one for each index from 0 to 10 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChargingCostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments follow the superclass's parameter order, not slot order. The 0 is the
        // number of observed fields: nothing here is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags of the views that are now held in fields, including the root
        // container below.
        this.btnSubmit.setTag(null);
        this.chargingRecords.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each id matches a case in _internalCallbackOnClick. executeBindings attaches 1 to
        // ivBack, 2 to chargingRecords and 3 to btnSubmit.
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first pass, which is the one that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind covers any other pending bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The eventListener id is routed to setPresenter. An id that matches neither branch
        // returns false and changes nothing.
        if (BR.eventListener == variableId) {
            setPresenter((com.galrato.module.service.ui.carmanager.chargingcost.ChargingCostActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.ReportingCostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.galrato.module.service.ui.carmanager.chargingcost.ChargingCostActivity.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x4. The listeners read
            // mPresenter on every click, so a new presenter takes effect without touching any
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.ReportingCostViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a setter that runs during binding
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The listeners are fixed objects created in the constructor, so they are attached
                // only on a full rebind.
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnSubmit, mCallback3);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.chargingRecords, mCallback2);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
    }

    // Dispatches a click by callback id: 1 back, 2 records, 3 submit
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mPresenter once, so the null check and the call see the same value. With no
        // presenter a click does nothing, and an id other than 1 to 3 is ignored.
        com.galrato.module.service.ui.carmanager.chargingcost.ChargingCostActivity.ClickHandler presenter = mPresenter;
        switch (sourceId) {
            case 1:
                if (presenter != null) {
                    presenter.onCloseClick(callbackArg_0);
                }
                break;
            case 2:
                if (presenter != null) {
                    presenter.onOpenRecordsClick(callbackArg_0);
                }
                break;
            case 3:
                if (presenter != null) {
                    presenter.onSubmitClick(callbackArg_0);
                }
                break;
        }
    }
}
