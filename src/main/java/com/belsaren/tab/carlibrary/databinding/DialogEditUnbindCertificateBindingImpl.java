/*
 * Binds the certificate-unbind dialog. The constructor locates seven views, clears their tags,
 * creates three click listeners with source ids 1 to 3 and schedules a full binding pass.
 * executeBindings takes the dirty bits under the instance lock; on the full-refresh bit it
 * attaches the listeners, with debouncing, to the close icon and the cancel and confirm texts.
 * onClick then maps each source id to a call on whatever fragment is set at click time, and does
 * nothing while the fragment is null.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.UnbindCertificateDialogFragment;

import callback.ClickListener;

public class DialogEditUnbindCertificateBindingImpl extends DialogEditUnbindCertificateBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id take slots 4 to 6. Slots 0 to 3 hold the tagged root, close icon,
        // cancel and confirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_certificate, 5);
        sViewsWithIds.put(R.id.iv_edit_line, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback24;

    public DialogEditUnbindCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one past the highest index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogEditUnbindCertificateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new ClickListener(this, 3);
        // executeBindings gives id 1 to the close icon, id 2 to cancel and id 3 to confirm, and
        // onClick branches on the same ids.
        mCallback24 = new ClickListener(this, 1);
        mCallback25 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with only the full-refresh bit, which is
                // the one executeBindings tests.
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
        if (BR.fragment == variableId) {
            setFragment((UnbindCertificateDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable UnbindCertificateDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 counts as pending, but executeBindings draws nothing from it. The new
            // fragment takes effect because onClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.tvCancel, mCallback25);
            BindingAdapters.setDebouncedOnClick(this.tvConfirm, mCallback26);
            BindingAdapters.setDebouncedOnClick(this.ivClose, mCallback24);
        }
    }

    /**
     * Example: tapping confirm fires the listener built with id 3, which calls submitCertificate
     * on the current fragment. An id other than 1 to 3 does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        UnbindCertificateDialogFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNotNull = false;



        if (sourceId == 1) {
            // fragment != null
            fragmentJavaLangObjectNotNull = (fragment) != (null);
            if (fragmentJavaLangObjectNotNull) {


                fragment.showCertificateReference();
            }
        }
        else if (sourceId == 2) {
            // fragment != null
            fragmentJavaLangObjectNotNull = (fragment) != (null);
            if (fragmentJavaLangObjectNotNull) {


                fragment.close();
            }
        }
        else if (sourceId == 3) {
            // fragment != null
            fragmentJavaLangObjectNotNull = (fragment) != (null);
            if (fragmentJavaLangObjectNotNull) {


                fragment.submitCertificate();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
