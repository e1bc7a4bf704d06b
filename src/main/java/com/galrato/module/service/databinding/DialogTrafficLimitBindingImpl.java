/*
 * Connects the traffic limit dialog's two buttons to a fragment: cancel calls dismissDialog and
 * confirm calls confirm. The constructor maps the inflated views, creates one ClickHandler per
 * button with source ids 1 and 2, and requests a full rebind. The framework's later
 * executeBindings pass then attaches both handlers. The fragment and the view model are plain
 * fields, and mDirtyFlags, guarded by the instance lock, records what still needs binding. Each
 * click reaches onCallbackClick, which picks the fragment method by source id and reads the
 * fragment at that moment.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.traffic.TrafficLimitDialogFragment;
import com.galrato.module.service.viewmodel.FlowServiceViewModel;

import callback.ClickHandler;

public class DialogTrafficLimitBindingImpl extends DialogTrafficLimitBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by view id. Slot 0 (the root) and slots 1 and 2 (the two buttons)
        // need no id entry here.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_limit_content, 4);
        sViewsWithIds.put(R.id.seek_bar_limit, 5);
        sViewsWithIds.put(R.id.tv_limit_progress, 6);
    }

    public DialogTrafficLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views, with 6 as the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogTrafficLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: cancel, confirm, seek bar, content, progress,
        // title. For example, bindings[5] becomes seekBarLimit and bindings[3] becomes tvTitle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (SeekBar) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        confirmClickListener = new ClickHandler(this, 2);
        // These ids must match the cases in onCallbackClick, where 1 dismisses and 2 confirms.
        // Swapping them here would swap what the two buttons do.
        cancelClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // In this layout the full-rebind bit is 0x4, not 0x2 as in the one-button description
            // dialog.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((TrafficLimitDialogFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FlowServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable TrafficLimitDialogFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FlowServiceViewModel viewModel) {
        // Only stores the reference. It sets no dirty bit, sends no property notification and asks
        // for no rebind, and executeBindings reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked example: after invalidateAll the flags are 4, and 4 & 0x4 is nonzero, so both
        // buttons get listeners. After only setFragment the flags are 1, and 1 & 0x4 is 0, so no
        // listener is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.btnCancel, this.cancelClickListener);
            BindingAdapters.setDebouncedOnClick(this.btnConfirm, this.confirmClickListener);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // A source id other than 1 or 2 matches neither case and does nothing. A null fragment
        // also turns either click into a no-op.
        switch(sourceId) {
            case 1 : {
                TrafficLimitDialogFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.dismissDialog();
                }
                break;
            }
            case 2 : {
                TrafficLimitDialogFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.confirm();
                }
                break;
            }
        }
    }
}
