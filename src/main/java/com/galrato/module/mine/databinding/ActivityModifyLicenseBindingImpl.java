/*
 * Concrete binding for activity_modify_license: it locates every view through mapBindings,
 * attaches debounced click callbacks to btnCancel and btnConfirm, and routes those clicks to the
 * listener variable. Shared state is mDirtyFlags, guarded by synchronized(this). invalidateAll and
 * setListener set bits and request a rebind, and executeBindings later takes and clears the bits
 * in one locked step before touching views. Only the 0x4 all-bindings bit causes view work, so
 * handlers are attached after construction. Listener changes still take effect because onClick
 * reads the field on every click.
 */
package com.galrato.module.mine.databinding;

import android.inputmethodservice.KeyboardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.vehicle.ModifyLicenseActivity;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

import callback.ClickCallback;

public class ActivityModifyLicenseBindingImpl extends ActivityModifyLicenseBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to binding-array slots for views found by id; slot 0 is the root and
        // slots 1 and 2 are btnCancel and btnConfirm, which are located by their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_license, 5);
        sViewsWithIds.put(R.id.edit_license1, 6);
        sViewsWithIds.put(R.id.edit_license2, 7);
        sViewsWithIds.put(R.id.edit_license3, 8);
        sViewsWithIds.put(R.id.edit_license4, 9);
        sViewsWithIds.put(R.id.edit_license5, 10);
        sViewsWithIds.put(R.id.edit_license6, 11);
        sViewsWithIds.put(R.id.edit_license7, 12);
        sViewsWithIds.put(R.id.edit_license8, 13);
        sViewsWithIds.put(R.id.keyboard_view, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    public ActivityModifyLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size: root at 0, the two tagged buttons at 1 and 2, and the
        // twelve id-mapped views at 3 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityModifyLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching onFieldChange, which reports no
        // change for any field.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (EditText) bindings[12]
            , (EditText) bindings[13]
            , (KeyboardView) bindings[14]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root view can
        // return it.
        setRootTag(root);
        // listeners
        callback2 = new ClickCallback(this, 2);
        callback1 = new ClickCallback(this, 1);
        // Replaces the all-ones initial value with just 0x4, so the first executeBindings attaches
        // both click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending listener bit, which loses nothing because 0x4
                // alone drives all view work here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including 0x1 from setListener, even though executeBindings
            // does no view work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (DataBindingIds.eventListener == variableId) {
            setListener((ModifyLicenseActivity.ModifyLicenseActions) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
                setViewModel((MyVehicleViewModel) variable);
        }
        else {
            // Unknown variable ids leave the binding untouched and return false, so callers can
            // tell the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ModifyLicenseActivity.ModifyLicenseActions listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x1 marks the listener; executeBindings tests only 0x4, so the requested rebind
            // changes no views and the new listener is used because onClick reads the field on
            // each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets bits for
            // the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x4, so both buttons get handlers; after only
        // setListener it is 0x1, and 0x1 & 0x4 is 0, so nothing is rebound.
        if ((dirtyFlags & 0x4L) != 0) {
                    BindingAdapters.setDebouncedOnClick(this.btnCancel, callback1);
                    BindingAdapters.setDebouncedOnClick(this.btnConfirm, callback2);
        }
    }

    // callback1 closes, callback2 submits
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids not listed here fall through and do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ModifyLicenseActivity.ModifyLicenseActions listener = this.listener;
                // With no listener set, the click does nothing.
                if (listener != null) {
                    listener.close();
                }
                break;
            }
            case 2: {
                ModifyLicenseActivity.ModifyLicenseActions listener = this.listener;
                if (listener != null) {
                    listener.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
