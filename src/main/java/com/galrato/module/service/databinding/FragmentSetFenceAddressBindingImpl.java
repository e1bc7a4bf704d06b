/*
 * Implements the fence-address binding by routing clicks from six views to the bound
 * FenceActionHandler. The constructor maps fifteen view slots, creates six ClickCallback objects
 * with source ids 1 to 6, and invalidates. The first binding pass, gated on the full-invalidate
 * bit 0x4, hands each view and its callback to BindingAdapters.setDebouncedOnClick. On a click,
 * onCallbackClick reads the current listener field and calls the matching handler method. No
 * LiveData or observable field is watched, and the view model is stored without being read.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.add.SetFenceAddressFragment;

import callback.ClickCallback;

public class FragmentSetFenceAddressBindingImpl extends FragmentSetFenceAddressBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 14 are found by view id. Slots 0 to 6 hold the root and the six clickable
        // views and are filled by mapBindings without an id entry here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 7);
        sViewsWithIds.put(R.id.cl_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.iv_search_divider, 11);
        sViewsWithIds.put(R.id.tv_search, 12);
        sViewsWithIds.put(R.id.tv_redius, 13);
        sViewsWithIds.put(R.id.seek_bar_radius, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentSetFenceAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSetFenceAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.amap.api.maps.TextureMapView) bindings[7]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the views mapBindings located without an id, then stores this binding
        // on the root.
        this.searchContainer.setTag(null);
        this.backButton.setTag(null);
        this.confirmButton.setTag(null);
        this.enlargeButton.setTag(null);
        this.lessButton.setTag(null);
        this.myLocationButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // Each source id matches one case in onCallbackClick: 1 back, 2 confirm, 3 search bar, 4
        // enlarge, 5 less and 6 my location. Because the ids are fixed, the order of creation does
        // not matter.
        mCallback5 = new ClickCallback(this, 5);
        mCallback6 = new ClickCallback(this, 6);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback1 = new ClickCallback(this, 1);
        // The callbacks must exist before this call, because the pass it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.eventListener maps to setListener and BR.viewModel maps to setViewModel; any other id
        // returns false.
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.service.ui.fence.add.SetFenceAddressFragment.FenceActionHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.AddFenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.service.ui.fence.add.SetFenceAddressFragment.FenceActionHandler Listener) {
        // Raises 0x1 and requests a rebind, but the views need no update: the callbacks read this
        // field when clicked, and executeBindings acts only on 0x4.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.AddFenceViewModel ViewModel) {
        // Stored without a dirty bit or rebind, since no binding expression reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, which the constructor calls. A later pass started by
        // setListener carries only 0x1 and leaves the click listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.searchContainer, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.confirmButton, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.enlargeButton, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.lessButton, mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.myLocationButton, mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Dispatches on the source id given to each ClickCallback. The listener is copied to a
        // local before the null check, and a null listener makes the click do nothing. For
        // example, a tap on the enlarge view arrives with id 4 and calls zoomIn.
        switch(sourceId) {
            case 1: {
                SetFenceAddressFragment.FenceActionHandler listener = this.listener;
                if (listener != null) {
                    // The back and confirm cases pass the clicked view to the handler; the search,
                    // zoom and location cases call methods with no arguments.
                    listener.navigateBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                SetFenceAddressFragment.FenceActionHandler listener = this.listener;
                if (listener != null) {
                    listener.confirmFenceAddress(callbackArg_0);
                }
                break;
            }
            case 3: {
                SetFenceAddressFragment.FenceActionHandler listener = this.listener;
                if (listener != null) {
                    listener.openAddressSearch();
                }
                break;
            }
            case 4: {
                SetFenceAddressFragment.FenceActionHandler listener = this.listener;
                if (listener != null) {
                    listener.zoomIn();
                }
                break;
            }
            case 5: {
                SetFenceAddressFragment.FenceActionHandler listener = this.listener;
                if (listener != null) {
                    listener.zoomOut();
                }
                break;
            }
            case 6: {
                SetFenceAddressFragment.FenceActionHandler listener = this.listener;
                if (listener != null) {
                    listener.moveToMyLocation();
                }
                break;
            }
            default:
                // Ids outside 1 to 6 are ignored.
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
