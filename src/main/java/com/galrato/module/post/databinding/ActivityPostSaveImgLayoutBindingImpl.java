/*
 * Concrete binding for the save-image layout. It looks up the root and the six views with ids
 * once, at construction, hands the six views to the base class and keeps a dirty-flag word. No
 * view in this layout is driven by an expression, so executeBindings only clears the flags and
 * setViewModel only stores the model.
 */
package com.galrato.module.post.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.R;
import com.galrato.module.post.BR;
import com.galrato.module.post.viewmodel.PostSaveImgViewModel;

public class ActivityPostSaveImgLayoutBindingImpl extends ActivityPostSaveImgLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is reserved for the root, which is
        // why mapBindings below is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_save_post_main_view, 1);
        sViewsWithIds.put(R.id.iv_title_img, 2);
        sViewsWithIds.put(R.id.tv_save_post_time, 3);
        sViewsWithIds.put(R.id.tv_save_title_name, 4);
        sViewsWithIds.put(R.id.tv_save_title_describe, 5);
        sViewsWithIds.put(R.id.iv_save_qr_code, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPostSaveImgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array before the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPostSaveImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared after the views have been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any earlier bits are replaced by the single
                // full-rebind bit. requestRebind then schedules executeBindings.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.post.viewmodel.PostSaveImgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable id other than BR.viewModel, so the caller can tell
            // that this binding does not use that variable.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostSaveImgViewModel ViewModel) {
        // Stores the model without setting a dirty bit or notifying observers, so setting it never
        // schedules a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because the constructor passed 0 observed fields to
        // super.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags and does nothing else, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // 0x2L marks a full rebind requested by invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
