/*
 * Binds the car-host layout: it maps sixteen views from the inflated hierarchy, attaches five
 * click callbacks, and forwards each click to the ActionHandler in mEventListener. The constructor
 * maps the views, builds callbacks with source ids 1 to 5, and calls invalidateAll, whose rebind
 * runs executeBindings to attach them. dirtyFlags, guarded by this object's lock, is the only
 * state the setters and executeBindings share. Clicks look up the listener at click time, so it
 * may be set after binding.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;

import click.ClickCallback;

public class FragmentBindCarHostBindingImpl extends FragmentBindCarHostBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views looked up by id fill slots 6 to 15. Slots 0 to 5 (root, back icon, back area,
        // phone area, scan area, phone text) are read directly from bindings in the constructor,
        // for the sixteen slots given to mapBindings.
        sViewsWithIds.put(com.galrato.module.mine.R.id.merge_cl_title, 6);
        sViewsWithIds.put(com.galrato.module.mine.R.id.merge_tv_title, 7);
        sViewsWithIds.put(com.galrato.module.mine.R.id.title_tip, 8);
        sViewsWithIds.put(com.galrato.module.mine.R.id.imageView, 9);
        sViewsWithIds.put(com.galrato.module.mine.R.id.imageView2, 10);
        sViewsWithIds.put(com.galrato.module.mine.R.id.imageView3, 11);
        sViewsWithIds.put(com.galrato.module.mine.R.id.imageView4, 12);
        sViewsWithIds.put(com.galrato.module.mine.R.id.imageView5, 13);
        sViewsWithIds.put(com.galrato.module.mine.R.id.imageView6, 14);
        sViewsWithIds.put(com.galrato.module.mine.R.id.tv_hint, 15);
    }

    /**
     * Bits of pending work: 0x8 asks for all click callbacks to be attached, and 0x1 records a new
     * event listener. It starts at -1, with every bit set, and the constructor's invalidateAll
     * replaces it with 8.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held here because the base class has no handle for this view, and executeBindings needs it
     * to attach the scan click.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout scanLayout;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentBindCarHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBindCarHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 2 clBackArea, 3 clPhoneArea, 9 to 14 iconFirst to iconSixth, 6
        // mergeClTitle, 1 mergeIvBack, 7 mergeTvTitle, 8 titleTip, 15 tvHint, 5 tvPhone. This
        // order must match the base constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        this.clBackArea.setTag(null);
        this.clPhoneArea.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.scanLayout.setTag(null);
        this.mergeIvBack.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        // Source ids and their views, as wired in executeBindings: 1 mergeIvBack, 2 clBackArea, 3
        // clPhoneArea, 4 scanLayout, 5 tvPhone.
        mCallback5 = new ClickCallback(this, 5);
        mCallback4 = new ClickCallback(this, 4);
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
        boolean variableSet = true;
        if (DataBindingIds.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.bind.BindCarHostFragment.ActionHandler) variable);
        }
        else if (DataBindingIds.bindCarHostFragment == variableId) {
            setFragment((com.galrato.module.mine.ui.bind.BindCarHostFragment) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.BindCarHostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.bind.BindCarHostFragment.ActionHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // executeBindings never tests bit 0x1. The new listener takes effect because each
            // click reads mEventListener afresh.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.galrato.module.mine.ui.bind.BindCarHostFragment Fragment) {
        // Only stores the value, as setViewModel does. Neither marks anything dirty, and
        // executeBindings reads neither field.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.BindCarHostViewModel ViewModel) {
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
            // Copies and clears the flags under the lock, so a bit set by a concurrent setter
            // survives for the next pass. Example: the first pass sees 8, 8 & 0x8 = 8, and all
            // five callbacks are attached; a later pass that sees only 1 attaches nothing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clBackArea, mCallback2);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clPhoneArea, mCallback3);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.scanLayout, mCallback4);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mergeIvBack, mCallback1);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvPhone, mCallback5);
        }
    }

    // dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id to handler: 1 onBackClick, 2 onPhoneClick, 3 onHegeClick and 4 onScanClick, each
        // given the clicked view, and 5 showHotlineDialog with no argument. A null listener or an
        // unknown id makes the click a no-op.
        switch(sourceId) {
            case 3: {
                com.galrato.module.mine.ui.bind.BindCarHostFragment.ActionHandler eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.onHegeClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.galrato.module.mine.ui.bind.BindCarHostFragment.ActionHandler eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.showHotlineDialog();
                }
                break;
            }
            case 4: {
                com.galrato.module.mine.ui.bind.BindCarHostFragment.ActionHandler eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.onScanClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                com.galrato.module.mine.ui.bind.BindCarHostFragment.ActionHandler eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.galrato.module.mine.ui.bind.BindCarHostFragment.ActionHandler eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.onPhoneClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
