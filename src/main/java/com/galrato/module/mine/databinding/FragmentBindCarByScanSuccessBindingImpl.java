/*
 * Binds the scan-success layout for car binding: it takes twelve views from the inflated
 * hierarchy, attaches click callbacks to three of them, and sends each click to the
 * ScanBindActions listener. The constructor maps the views, builds the callbacks and calls
 * invalidateAll, whose rebind runs executeBindings to attach them. The setters and executeBindings
 * share only dirtyFlags, guarded by this object's lock. Clicks read the listener when they happen,
 * so it can be set or replaced after binding.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;

import click.ClickCallback;

public class FragmentBindCarByScanSuccessBindingImpl extends FragmentBindCarByScanSuccessBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id fill slots 4 to 11. Slots 0 to 3 hold the root and the three
        // clickable views, which the constructor reads from bindings[0] to bindings[3]; together
        // these make the twelve slots given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrato.module.mine.R.id.top_img, 4);
        sViewsWithIds.put(com.galrato.module.mine.R.id.baseline, 5);
        sViewsWithIds.put(com.galrato.module.mine.R.id.mine_icon_bind_car_host, 6);
        sViewsWithIds.put(com.galrato.module.mine.R.id.merge_cl_title, 7);
        sViewsWithIds.put(com.galrato.module.mine.R.id.merge_tv_title, 8);
        sViewsWithIds.put(com.galrato.module.mine.R.id.curVin, 9);
        sViewsWithIds.put(com.galrato.module.mine.R.id.title_tip, 10);
        sViewsWithIds.put(com.galrato.module.mine.R.id.tv_hint, 11);
    }

    /**
     * Bits of pending work: 0x8 asks for the click callbacks to be attached, and 0x1 records a new
     * event listener. It starts at -1, with every bit set, until the constructor's invalidateAll
     * replaces it with 8.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentBindCarByScanSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBindCarByScanSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor, and each cast expects that widget
        // type at that slot; any other type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.internal.BaselineLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.btnBind.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        // Each ClickCallback carries the source id that _internalCallbackOnClick switches on: 1
        // for the back icon, 2 for the bind button and 3 for the phone text, as wired in
        // executeBindings.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the three variable ids this layout declares. Any other id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (DataBindingIds.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment.ScanBindActions) variable);
        }
        else if (DataBindingIds.fragment == variableId) {
            setFragment((com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.BindCarByScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment.ScanBindActions EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // executeBindings tests only 0x8, so this bit causes no rewiring. None is needed,
            // because each click reads mEventListener afresh.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment Fragment) {
        // Only stores the value, as setViewModel does. Neither sets a flag, and executeBindings
        // reads neither field.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.BindCarByScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, then works on the copy, so a bit set by
            // a racing setter waits for the next pass instead of being lost. Example: after
            // construction the copy is 8, 8 & 0x8 is nonzero, and all three callbacks are
            // attached; after only setEventListener the copy is 1 and nothing is reattached.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnBind, mCallback2);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backIcon, mCallback1);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.phoneText, mCallback3);
        }
    }

    // dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is copied to a local before the null check. If no listener is set, the
        // click does nothing.
        switch(sourceId) {
            case 2: {
                com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment.ScanBindActions eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.submitBind();
                }
                break;
            }
            case 1: {
                com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment.ScanBindActions eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.goBack();
                }
                break;
            }
            case 3: {
                com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment.ScanBindActions eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.showHotlineDialog();
                }
                break;
            }
        }
    }
}
