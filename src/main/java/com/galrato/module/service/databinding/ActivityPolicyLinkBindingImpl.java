/*
 * Concrete binding for the policy link screen that attaches one click handler to the back image
 * and routes its clicks to the current activity. The constructor maps four view slots, clears the
 * tags on the back image and root, creates handler 1 and calls invalidateAll. That sets the 0x2
 * flag, so the next executeBindings attaches the handler. Setting the activity raises only flag
 * 0x1. The click path reads mActivity at click time, so no reattachment is needed.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;

public class ActivityPolicyLinkBindingImpl extends ActivityPolicyLinkBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, ivBack, is absent from this map because it is found by its binding tag, which
        // the constructor then clears.
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_title, 2);
        sViewsWithIds.put(com.galrato.module.service.R.id.webView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPolicyLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, back image, title and web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPolicyLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, the bit for bindings that need no variable.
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
        // Any id other than activity is rejected with false; an object of another type makes the
        // cast throw.
        if (BR.activity == variableId) {
            setActivity((com.galrato.module.service.ui.activate.PolicyLinkActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.service.ui.activate.PolicyLinkActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings tests only 0x2, so this flag alone leads to a pass that binds
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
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
        // The back handler is attached only when the unconditional flag is set, as after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
    }

    // The back button is the only click source, so every callback goes back.
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrato.module.service.ui.activate.PolicyLinkActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // With no activity set, a back click is dropped.
        if (activityJavaLangObjectNull) {

            activity.onBackPressed();
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
