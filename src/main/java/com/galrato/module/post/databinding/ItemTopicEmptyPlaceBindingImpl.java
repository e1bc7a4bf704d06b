/*
 * Shows a message in an empty-list placeholder row, picking one of two string resources from the
 * reason value. setReason stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets
 * 0x2. When either bit is set, executeBindings tests the reason for null and then for zero. It
 * then loads the chosen string from the message view's resources and sets it as the text.
 */
package com.galrato.module.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.R;

public class ItemTopicEmptyPlaceBindingImpl extends ItemTopicEmptyPlaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView messageView;

    public ItemTopicEmptyPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the message text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTopicEmptyPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes the message even if no reason is ever set, which
        // gives the post_nodata text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The reason arrives under the layout variable id BR.item; a non-Integer value there fails
        // the cast with a ClassCastException.
        if (com.galrato.module.post.BR.item == variableId) {
            setReason((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReason(@Nullable java.lang.Integer Reason) {
        this.mReason = Reason;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrato.module.post.BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a reason set mid-pass is picked up here and its bit
        // schedules another pass.
        java.lang.Integer reason = mReason;
        java.lang.String messageViewAndroidStringResourcesGetStringRIdPostNodataViewModelReasonJavaLangIntegerInt = null;
        boolean viewModelReasonBoolean = true;
        boolean reasonJavaLangObjectNull = false;
        boolean safeUnboxReasonZero = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read reason == null
                reasonJavaLangObjectNull = (reason) == (null);
            // Uses the same mask as the enclosing check, so it always holds here. Bits 0x8 and 0x4
            // are only local markers for the null and non-null branches.
            if ((dirtyFlags & 0x3L) != 0) {
                if(reasonJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Unboxing runs only on the non-null branch.
        if ((dirtyFlags & 0x4L) != 0) {

            // read reason == 0
                safeUnboxReasonZero = androidx.databinding.ViewDataBinding.safeUnbox(reason) == 0;

        }
        // Worked cases: null keeps viewModelReasonBoolean true and picks post_nodata; 0 makes
        // safeUnboxReasonZero true and also picks post_nodata; 3 makes it false and picks
        // post_noreason.
        if ((dirtyFlags & 0x3L) != 0) {

                // read reason == null ? true : reason == 0
                if (!reasonJavaLangObjectNull) {
                    viewModelReasonBoolean = safeUnboxReasonZero;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelReasonBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // no reason given shows the "no data" text, otherwise the "no reason" text
                messageViewAndroidStringResourcesGetStringRIdPostNodataViewModelReasonJavaLangIntegerInt = messageView.getResources().getString((viewModelReasonBoolean) ? (R.string.post_nodata) : (R.string.post_noreason));
        }
        // Any change to the reason, or a full invalidation, rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, messageViewAndroidStringResourcesGetStringRIdPostNodataViewModelReasonJavaLangIntegerInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reason
        flag 1 (0x2L): null
    flag mapping end*/
}
