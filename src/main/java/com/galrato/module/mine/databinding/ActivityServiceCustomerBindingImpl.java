/*
 * Binds the service-customer screen, whose only bound behaviour is a back-icon click handed to the
 * current ServiceCustomerActivity. The click listener is attached once, when the full-rebind flag
 * is set. setActivity only stores the activity and marks it dirty. Nothing is observed, so
 * onFieldChange always reports no change.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class ActivityServiceCustomerBindingImpl extends ActivityServiceCustomerBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Source id 1. It is the only listener here, so _internalCallbackOnClick does not look at
     * sourceId.
     */
    private final View.OnClickListener mCallback1;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Title and WebView are found by id into slots 2 and 3. Slots 0 and 1 hold the root and
        // the back icon.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityServiceCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityServiceCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers no LiveData or observable.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.webkit.WebView) bindings[3]
        );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Leaves only the full-rebind flag set, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only DataBindingIds.state is accepted. Any other id returns false, and a wrong object
        // type throws ClassCastException.
        if (DataBindingIds.state == variableId) {
            setActivity((com.galrato.module.mine.ui.feedback.ServiceCustomerActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.mine.ui.feedback.ServiceCustomerActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Flag 0 (0x1) is not tested in executeBindings, so a new activity updates no view. It
            // is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The only work is attaching the listener. It runs when flag 1 (0x2) is set, which only
        // invalidateAll does.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        com.galrato.module.mine.ui.feedback.ServiceCustomerActivity activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // A click before setActivity, or after the activity is set to null, does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBackPressed();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
