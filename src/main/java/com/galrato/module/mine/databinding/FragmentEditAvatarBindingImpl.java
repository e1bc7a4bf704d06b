/*
 * Binds the edit-avatar layout to a MyPersonViewModel and a click handler. Setters and LiveData
 * changes only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. The large avatar
 * image follows viewModel.avatarUrl, observed through local field slot 0. Three ClickCallback
 * objects route taps on the back, photo and album views into _internalCallbackOnClick, which
 * forwards them to whatever eventListener is current at click time.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class FragmentEditAvatarBindingImpl extends FragmentEditAvatarBinding implements ClickCallback.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives slots 5 to 7 of the bindings array to views that carry an id but no binding
        // expression; slots 0 to 4 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cl_select, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentEditAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, one slot for each mapped view, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, where slot 0 is avatarUrl. Each cast must
        // match the slot that view gets from sViewsWithIds or from the layout tags.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared once the views are found, so they no longer hold the layout's binding
        // markers.
        this.avatarLargeView.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.takePhotoText.setTag(null);
        this.albumText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 3);
        // Flag 0x8 lies inside both masks in executeBindings, so the first pass loads the image
        // and attaches all three click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x8 falls inside the 0xd mask, a full
                // invalidation also reloads the image.
                mDirtyFlags = 0x8L;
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
        // Ids other than these two return false, telling the caller the variable was not taken. A
        // value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.person.EditAvatarFragment.EditAvatarClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MyPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.person.EditAvatarFragment.EditAvatarClickHandler eventListener) {
        this.eventListener = eventListener;
        synchronized(this) {
            // 0x2 matches neither mask in executeBindings, so the rebind changes no view. The new
            // handler still takes effect because clicks read this.eventListener when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyPersonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 & 0xd = 0x4, so the next pass re-reads avatarUrl from the new model and
            // re-registers slot 0. The 0x8 click setup is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Any other id returns false, meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarUrl(androidx.lifecycle.MutableLiveData<java.lang.String> AvatarUrl, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means bits set by a setter during
            // this pass wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.mine.viewmodel.MyPersonViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String avatarUrl = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.avatarUrl;
                }
                // Called even when the value is null, so slot 0 follows the current model's
                // LiveData or none at all.
                updateLiveDataRegistration(0, viewModelAvatarUrl);


                // A null model or LiveData leaves avatarUrl null, and that null still goes to
                // loadImageFromUrl.
                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.getValue()
                    avatarUrl = viewModelAvatarUrl.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.loadImageFromUrl(this.avatarLargeView, avatarUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation. The callbacks are final and look up the listener
            // when clicked, so they never need to be attached again.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, this.mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.takePhotoText, this.mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.albumText, this.mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventListener
        com.galrato.module.mine.ui.person.EditAvatarFragment.EditAvatarClickHandler eventListener = this.eventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = (eventListener) != (null);
        // With no eventListener set, a click does nothing.
        if (eventListenerJavaLangObjectNull) {




            // Ids come from the ClickCallback constructors. An id with no case here falls through
            // with no action.
            switch(sourceId) {
                case 3: {
                    eventListener.onAlbumClick();
                    break;
                }
                case 2: {
                    eventListener.onCameraClick();
                    break;
                }
                case 1: {
                    eventListener.onBack(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarUrl
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
