/*
 * Binds layout_fence_recommend, attaching a debounced click listener to each of its three
 * ConstraintLayouts during the full binding pass. Each click comes back to
 * _internalCallbackOnClick with the id its ClickHandler was built with. It is then forwarded to
 * the current event listener as onAddScene, with a fixed code for each layout. There are no
 * observed fields, so the only dirty bits are the full-rebind bit and the listener bit.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.FenceListFragment;
import com.galrato.module.service.viewmodel.FenceListViewModel;

import callback.ClickHandler;

public class LayoutFenceRecommendBindingImpl extends LayoutFenceRecommendBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_1, tv_2 and tv_3 carry only ids and fill slots 4 to 6, after the tagged views in
        // slots 0 to 3.
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_2, 5);
        sViewsWithIds.put(R.id.tv_3, 6);
    }

    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public LayoutFenceRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are the root, the three layouts and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutFenceRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means onFieldChange has nothing to track. Slot 3 is
        // comingHomeLayout, slot 1 is offWorkLayout and slot 2 is pickupKidLayout.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.comingHomeLayout.setTag(null);
        this.offWorkLayout.setTag(null);
        this.pickupKidLayout.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that executeBindings tests.
            mDirtyFlags = 0x4L;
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
        if (BR.eventListener == variableId) {
            setEventListener((FenceListFragment.FenceClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FenceListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable FenceListFragment.FenceClickHandler EventListener) {
        // Bit 0x1 triggers a rebind pass that writes no view, because each click reads
        // eventListener when it happens.
        this.eventListener = EventListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FenceListViewModel ViewModel) {
        // Only stores the model; no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so there is never anything to mark dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only in the full pass. A later setEventListener needs no
        // re-attach, because the callbacks look up eventListener at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.comingHomeLayout, this.mCallback3);
            BindingAdapters.setDebouncedOnClick(this.offWorkLayout, this.mCallback1);
            BindingAdapters.setDebouncedOnClick(this.pickupKidLayout, this.mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // comingHomeLayout passes 259, offWorkLayout (case 1) passes 256 and pickupKidLayout
            // (case 2) passes 257. In every case a null listener means the click is dropped.
            case 3: {
                boolean eventListenerJavaLangObjectNull = false;
                FenceListFragment.FenceClickHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onAddScene(callbackArg_0, 259);
                }
                break;
            }
            // Callback for offWorkLayout.
            case 1: {
                boolean eventListenerJavaLangObjectNull = false;
                FenceListFragment.FenceClickHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onAddScene(callbackArg_0, 256);
                }
                break;
            }
            // Callback for pickupKidLayout.
            case 2: {
                boolean eventListenerJavaLangObjectNull = false;
                FenceListFragment.FenceClickHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onAddScene(callbackArg_0, 257);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
