/*
 * Binds the unbind-certificate dialog's cancel button, confirm button and question icon to the
 * fragment in mFragment. The constructor maps seven views into an array, creates one click
 * listener per clickable view and requests a bind. executeBindings attaches all three listeners
 * when bit 0x2 of mDirtyFlags is set. A click is dispatched by id in _internalCallbackOnClick,
 * which calls the matching fragment method on whatever fragment is stored at that moment.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;

import callback.ClickCallback;

public class DialogEditUnbindCertificateBindingImpl extends DialogEditUnbindCertificateBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Because the question icon takes slot 1, the id-only views shift to slots 4 to 6, and
     * mapBindings needs seven slots. Slots 2 and 3 are the cancel and confirm buttons.
     */
    private static final SparseIntArray viewIndices = new SparseIntArray();
    static {
        viewIndices.put(R.id.tv_title, 4);
        viewIndices.put(R.id.et_certificate, 5);
        viewIndices.put(R.id.iv_edit_line, 6);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @Nullable
    private final View.OnClickListener questionClickListener;

    public DialogEditUnbindCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, viewIndices));
    }
    private DialogEditUnbindCertificateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The three clickable views and the root have their tags cleared once mapBindings has
        // found them. setRootTag links the root to this binding.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.ivQuestion.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // listeners
        cancelClickListener = new ClickCallback(this, 2);
        confirmClickListener = new ClickCallback(this, 3);
        questionClickListener = new ClickCallback(this, 1);
        // Moves the flags from all ones to 0x2, so the first bind installs the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment clears any pending 0x1 bit, which no binding step uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 set by setFragment alone, reports work pending until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id DataBindingIds.position is handled, and it calls setFragment; any other id
        // returns false. A null clears the fragment, while a value that is not an
        // UnbindCertificateDialogFragment throws ClassCastException.
        if (com.galrato.module.mine.DataBindingIds.position == variableId) {
            setFragment((com.galrato.module.mine.ui.vehicle.UnbindCertificateDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.mine.ui.vehicle.UnbindCertificateDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Records the change as bit 0x1. Since clicks read mFragment when they happen, no
            // listener needs reattaching.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the fragment property changed, and then a bind pass
        // is scheduled.
        notifyPropertyChanged(com.galrato.module.mine.DataBindingIds.position);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and the result is always
        // false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change made during the bind
            // marks a new bit rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass sees 0x2 and attaches three listeners. A pass triggered only by
        // setFragment sees 0x1 and does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnCancel, this.cancelClickListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnConfirm, this.confirmClickListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivQuestion, this.questionClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int methodFlags, android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        fragmentJavaLangObjectNull = (mFragment) != (null);



        switch (methodFlags) {
            case (1) : {
                if(fragmentJavaLangObjectNull) {



                    mFragment.showReference();
                }
                break;
            }
            case (2) : {
                if(fragmentJavaLangObjectNull) {



                    mFragment.dismissDialog();
                }
                break;
            }
            case (3) : {
                if(fragmentJavaLangObjectNull) {



                    mFragment.confirmUnbind();
                }
                break;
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
