/*
 * Shows the image of an ImageItem in a single ImageView inside a ConstraintLayout. setViewModel
 * and invalidateAll set dirty bits under the lock and request a rebind. executeBindings then
 * copies and clears those bits, reads the item's image string and hands it to
 * PostBindingAdapter.bindImageUrl. Bit 0x1 marks a new item and 0x2 a full rebind, and either one
 * triggers the image load.
 */
package com.galrato.module.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import post.ImageItem;

public class PostDetailCoverImageBindingImpl extends PostDetailCoverImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mLayout;
    @NonNull
    private final android.widget.ImageView mCover;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PostDetailCoverImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the cover ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PostDetailCoverImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so changes inside ImageItem appear only after
        // setViewModel is called again.
        super(bindingComponent, root, 0
        );
        this.mLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mCover = (android.widget.ImageView) bindings[1];
        this.mCover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        if (com.galrato.module.post.BR.viewModel == variableId) {
            setViewModel((ImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field registrations exist to report on.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ImageItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrato.module.post.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared while locked, so bits set during binding schedule another pass.
            mDirtyFlags = 0;
        }
        ImageItem viewModel = this.viewModel;
         // viewModel.image
        java.lang.String viewModelImage = null;

        // With a null item the image string stays null and is still passed to the adapter, so the
        // cover is rebound with a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.image
                viewModelImage = viewModel.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The trailing 0, false, null and null are the same for every bind from this layout.
            com.galrato.module.post.ui.adapter.PostBindingAdapter.bindImageUrl(this.mCover, viewModelImage, 0, false, null, null);
        }
    }
}
