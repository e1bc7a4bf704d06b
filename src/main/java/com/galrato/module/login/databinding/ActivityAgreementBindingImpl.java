/*
 * Maps the agreement layout into a view array, hands the views to the base class and wires the
 * back button to a click callback that forwards to the bound activity. Pending work is kept in
 * dirty flags under a lock; executeBindings takes and clears them, and only the full-rebind bit
 * installs the listener.
 */
package com.galrato.module.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.login.R;
import com.galrato.module.login.ui.agree.AgreementActivity;

/**
 * Binds activity_agreement to its activity: the back button calls onBackPressed. Dirty bits: 0x1
 * agreementActivity, 0x2 full rebind.
 */
public class ActivityAgreementBindingImpl extends ActivityAgreementBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts all ones so a binding is pending before invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, covering indices 0 to 3 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.backButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Id 1 reaches onClick as sourceId; with one callback, onClick ignores it.
        mCallback1 = new callback.BindingClickListener(this, 1);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the activity is set only through setAgreementActivity.
        return false;
    }

    @Override
    public void setAgreementActivity(@Nullable AgreementActivity agreementActivity) {
        this.mAgreementActivity = agreementActivity;
        synchronized (this) {
            // executeBindings acts only on 0x2, but onClick reads the field at click time, so a
            // new activity takes effect without view changes.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes made during binding mark a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction dirtyFlags is 0x2 and the listener is set; after setAgreementActivity
        // alone it is 0x1 and nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once into a local; with no activity bound the click is ignored.
        AgreementActivity agreementActivity = mAgreementActivity;
        if (agreementActivity != null) {
            agreementActivity.onBackPressed();
        }
    }
}
