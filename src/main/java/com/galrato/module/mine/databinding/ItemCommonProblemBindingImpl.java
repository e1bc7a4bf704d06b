/*
 * Connects the common-problem row to its data: the problem bean's common theme fills tvTitle, and
 * a click on clContent calls the fragment's onItemClick with the current bean. Setters record a
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, then writes only the views whose bits are set. The fragment is read at click time rather
 * than at bind time, so changing it refreshes no view.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.DataBindingIds;

import callback.ClickCallback;

public class ItemCommonProblemBindingImpl extends ItemCommonProblemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_forward has no bound expression but is given slot 2 so it can be exposed as
        // ivForward; slots 0 and 1 (the root clContent and tvTitle) are found through layout tags,
        // as the casts below show.
        sViewsWithIds.put(R.id.iv_forward, 2);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemCommonProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCommonProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        // The click listener is created just before this call, so it already exists when the
        // initial bind attaches it to clContent; the source id 1 it carries is not examined by the
        // click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The bean is registered under DataBindingIds.garage and the fragment under
        // DataBindingIds.position, so callers must use those ids; any other id returns false.
        if (DataBindingIds.garage == variableId) {
            setCommonProblem((com.galrato.basemodule.data.network.model.CommonProblemBean) variable);
        }
        else if (DataBindingIds.position == variableId) {
            setFragment((com.galrato.module.mine.ui.feedback.CommonProblemFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.mine.ui.feedback.CommonProblemFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is tested by no branch of executeBindings, so the rebind it triggers leaves
            // every view as it is; the new fragment takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.position);
        super.requestRebind();
    }
    @Override
    public void setCommonProblem(@Nullable com.galrato.basemodule.data.network.model.CommonProblemBean CommonProblem) {
        this.commonProblem = CommonProblem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.garage);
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
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // a fresh bit and gets its own rebind, instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.basemodule.data.network.model.CommonProblemBean commonProblem = this.commonProblem;
        java.lang.String commonProblemCommonTheme = null;

        // Mask 0x5 covers a bean change (0x1) and the initial bind (0x4). Example: after
        // setCommonProblem alone the flags are 0x1, so 0x1 & 0x5 = 0x1 and the title is read,
        // while 0x1 & 0x4 = 0 and the listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (commonProblem != null) {
                    // read commonProblem.commonTheme
                    commonProblemCommonTheme = commonProblem.getCommonTheme();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.clContent, mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, commonProblemCommonTheme);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // commonProblem
        com.galrato.basemodule.data.network.model.CommonProblemBean commonProblem = this.commonProblem;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.galrato.module.mine.ui.feedback.CommonProblemFragment fragment = this.fragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            // The bean may be null here and is passed as it is; only a null fragment stops the
            // call.
            fragment.onItemClick(commonProblem);
        }
    }
    // dirty flags: 0x1L commonProblem, 0x2L fragment, 0x4L initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
