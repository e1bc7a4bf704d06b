/*
 * Binds the certificate-editing dialog layout to an EditCertificateDialogFragment. The constructor
 * finds the views, makes three numbered click callbacks and marks the binding dirty.
 * executeBindings then attaches the callbacks to ivQue, btnCancel and btnConfirm, and onClick
 * sends each click to the fragment set through setCertificateFragment or setVariable. dirtyFlags
 * is the shared state: it is written under the object lock by the setters and invalidateAll, and
 * read and cleared by executeBindings.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class DialogEditBindCertificateBindingImpl extends DialogEditBindCertificateBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Null because no included binding layouts exist in this layout.
        includedLayouts = null;
        // tvTitle, etCertificate and ivEditLine are found by id and go into slots 4, 5 and 6.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.et_certificate, 5);
        viewIdMap.put(R.id.iv_edit_line, 6);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    // 0x1: fragment changed, 0x2: click listeners need binding
    private long dirtyFlags = -1L;

    public DialogEditBindCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots. Slot 0 is the root FrameLayout, slots 1 to 3 hold the
        // tagged ivQue, btnCancel and btnConfirm, and slots 4 to 6 are filled from viewIdMap.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private DialogEditBindCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are tracked. The slots follow the
        // superclass parameter order: btnCancel from 2, btnConfirm from 3, etCertificate from 5,
        // ivEditLine from 6, ivQue from 1 and tvTitle from 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // The views found through binding tags have those tags cleared after they are looked up.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.ivQue.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // The numbers are the ids onClick receives: 1 is for ivQue, 2 for btnCancel and 3 for
        // btnConfirm, as wired in executeBindings.
        clickListener1 = new ClickCallback(this, 1);
        clickListener2 = new ClickCallback(this, 2);
        clickListener3 = new ClickCallback(this, 3);
        // Replaces the initial -1 with 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit. That bit triggers no work in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only DataBindingIds.position is accepted, and the value must be an
        // EditCertificateDialogFragment or null, or the cast throws. Any other id returns false.
        if (DataBindingIds.position == variableId) {
            setCertificateFragment((com.galrato.module.mine.ui.bind.EditCertificateDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCertificateFragment(@Nullable com.galrato.module.mine.ui.bind.EditCertificateDialogFragment CertificateFragment) {
        // Written before the notification, so callbacks and later clicks see the new fragment.
        this.mCertificateFragment = CertificateFragment;
        synchronized(this) {
            // executeBindings ignores 0x1, so changing the fragment does not re-attach listeners.
            // The existing callbacks read mCertificateFragment when a click arrives.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks, then requests a rebind pass.
        notifyPropertyChanged(DataBindingIds.position);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a bit raised during this
            // pass survives for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only after construction or invalidateAll, which are the only
        // places that set 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnCancel, (android.view.View.OnClickListener)clickListener2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnConfirm, (android.view.View.OnClickListener)clickListener3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivQue, (android.view.View.OnClickListener)clickListener1);
        }
    }

    // Dispatches the click callbacks to the fragment by source id.
    @Override
    public final void onClick(int id, android.view.View view) {
        // Ids outside 1 to 3 are ignored.
        switch(id) {
            case 1: {
                // CertificateFragment != null
                boolean CertificateFragmentJavaLangObjectNull = false;



                // A click before any fragment is set finds null here and does nothing.
                CertificateFragmentJavaLangObjectNull = (mCertificateFragment) != (null);
                if (CertificateFragmentJavaLangObjectNull) {


                    mCertificateFragment.onReferenceClick();
                }
                break;
            }
            case 2: {
                // CertificateFragment != null
                boolean CertificateFragmentJavaLangObjectNull = false;



                CertificateFragmentJavaLangObjectNull = (mCertificateFragment) != (null);
                if (CertificateFragmentJavaLangObjectNull) {


                    // The cancel button, callback 2, closes the dialog through the fragment.
                    mCertificateFragment.dismissDialog();
                }
                break;
            }
            case 3: {
                // CertificateFragment != null
                boolean CertificateFragmentJavaLangObjectNull = false;



                CertificateFragmentJavaLangObjectNull = (mCertificateFragment) != (null);
                if (CertificateFragmentJavaLangObjectNull) {


                    // The confirm button, callback 3, hands off to the fragment's
                    // confirmCertificate.
                    mCertificateFragment.confirmCertificate();
                }
                break;
            }
        }
    }
}
