/*
 * Concrete binding for fragment_rpa_connect that routes two click targets to an
 * RpaConnectFragment.ClickHandler. The constructor maps the inflated tree into an eleven-slot
 * array and hands the views to the parent. It then creates two OnClickDispatcher instances tagged
 * 1 and 2 and marks everything dirty. When executeBindings later sees the 0x4 bit, it attaches
 * both dispatchers to ivBack and tvBleStatus. Clicks come back through _internalCallbackOnClick,
 * which reads the current listener at click time. The dirty flags are the mutable state shared
 * across threads, and they are guarded by synchronizing on the binding.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.RpaConnectFragment;
import com.galrato.module.service.viewmodel.RpaViewModel;

import callback.OnClickDispatcher;

public class FragmentRpaConnectBindingImpl extends FragmentRpaConnectBinding implements OnClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before invalidateAll
     * runs. Bit 0x1 marks a listener change, and bit 0x4 requests the full initial binding.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps views that carry an id but no binding expression to their slot in the bindings
        // array. Slots 0 to 2 (the root, ivBack and tvBleStatus) are absent because those views
        // are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
        sViewsWithIds.put(R.id.cl_content, 6);
        sViewsWithIds.put(R.id.actionTitle, 7);
        sViewsWithIds.put(R.id.cl_ble_connect, 8);
        sViewsWithIds.put(R.id.iv_ble_status, 9);
        sViewsWithIds.put(R.id.iv_home_vehicle, 10);
    }

    public FragmentRpaConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the slot count: the root at 0, the two tagged views at 1 and 2, and the eight
        // id-mapped views at 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentRpaConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Each index must match the slot recorded above; for example,
        // ivBack comes from slot 1 and actionTitle from slot 7.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]);
        // Clears the tags used while mapping the views, so setTag on these views is free for other
        // use.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBleStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickDispatcher(this, 1);
        mCallback20 = new OnClickDispatcher(this, 2);
        // Schedules the first executeBindings, which is the pass that attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. Setting 0x4 alone is enough,
            // because executeBindings acts on no other bit.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel and eventListener, so a caller
        // can tell that this layout does not declare that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RpaViewModel) variable);
        }
        else if (BR.eventListener == variableId) {
            setListener((RpaConnectFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RpaViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setListener(@Nullable RpaConnectFragment.ClickHandler EventListener) {
        this.mListener = EventListener;
        synchronized(this) {
            // Sets the listener bit, but executeBindings does not test it. A new listener still
            // takes effect because both dispatchers read mListener on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during binding
            // therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs once per full invalidation. The dispatcher objects never change, so a later
                // listener change needs no rebinding here.
                BindingAdapters.setOnClick(this.ivBack, mCallback19);
                BindingAdapters.setOnClick(this.tvBleStatus, mCallback20);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean listenerNotNull = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener.onBackClick
                RpaConnectFragment.ClickHandler listener = mListener;
                // With no listener set, the click is dropped. The local copy keeps the null check
                // and the call on the same object.
                listenerNotNull = ((listener) != null);
                if (listenerNotNull) {



                    listener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener.onBleStateTextClick
                RpaConnectFragment.ClickHandler listener = mListener;
                listenerNotNull = ((listener) != null);
                if (listenerNotNull) {



                    // Unlike the back handler, this callback receives no view argument.
                    listener.onBleStateTextClick();
                }
                break;
            }
        }
    }
}
