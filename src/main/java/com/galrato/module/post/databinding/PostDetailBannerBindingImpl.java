/*
 * Concrete binding that feeds a BannerHolder's image URLs and adapter into the Banner view. The
 * constructor maps three views from the root, clears their tags, marks everything dirty and
 * requests a rebind. setViewModel stores the holder, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears mDirtyFlags under synchronized(this) and calls
 * PostBindingAdapter.bindBanner. The setters and executeBindings share mDirtyFlags, so every
 * access to it is made while holding the object's lock.
 */
package com.galrato.module.post.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.BR;
import com.galrato.module.post.R;
import com.galrato.module.post.ui.adapter.BannerImageAdapter;
import com.galrato.module.post.ui.adapter.PostBindingAdapter;

import java.util.ArrayList;

import post.BannerHolder;

public class PostDetailBannerBindingImpl extends PostDetailBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only one extra view is located by id rather than by a binding
        // expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id line1 goes into slot 2 of the bindings array, which the constructor
        // passes on as divider.
        sViewsWithIds.put(R.id.line1, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PostDetailBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of three slots. Slot 0 is the root layout,
        // 1 the banner and 2 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PostDetailBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.banner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to call bindBanner even if no holder has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x2. Because executeBindings tests mask 0x3, this
                // bit alone makes it call bindBanner, with null arguments when no holder is set.
                mDirtyFlags = 0x2L;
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
        // Only the id BR.comment is accepted and routed to setViewModel. Any other id returns
        // false so the caller knows the variable was not used.
        if (BR.comment == variableId) {
            setViewModel((BannerHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BannerHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full-invalidation bit. For example, if 0x2 is still pending, the
            // flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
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
            // Copying and zeroing under the lock means a setter called during the rest of this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerHolder viewModel = this.viewModel;
        ArrayList viewModelMBGetBannerUrls = null;
        BannerImageAdapter viewModelGetBannerAdapter = null;

        // Mask 0x3 covers both a new holder and a full invalidation. With a null holder the URL
        // list and adapter both stay null and are still passed to bindBanner.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBannerAdapter()
                    viewModelGetBannerAdapter = viewModel.getBannerAdapter();
                    // read viewModel.getBannerUrls()
                    viewModelMBGetBannerUrls = viewModel.getBannerUrls();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PostBindingAdapter.bindBanner(this.banner, viewModelMBGetBannerUrls, viewModelGetBannerAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
