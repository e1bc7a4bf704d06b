/*
 * Binds the VIN-editing dialog layout to an EditVinDialogFragment. The constructor maps the views,
 * creates three numbered click callbacks and marks the binding dirty, then executeBindings
 * attaches the callbacks to ivQue, btnCancel and btnConfirm. onClick forwards each click to the
 * fragment set through setVinFragment or setVariable, reading it when the click happens.
 * dirtyFlags is guarded by the object lock: the setters and invalidateAll write it, and
 * executeBindings reads and clears it.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class DialogEditBindVinBindingImpl extends DialogEditBindVinBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Null because this layout includes no other binding layouts.
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // tvTitle, etVin and ivEditLine are found by id into slots 4, 5 and 6.
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.et_vin, 5);
        viewIdMap.put(R.id.iv_edit_line, 6);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    // 0x1: fragment changed, 0x2: click listeners need binding
    private long dirtyFlags = -1L;

    public DialogEditBindVinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots. Slot 0 is the root FrameLayout, slots 1 to 3 are the tagged
        // ivQue, btnCancel and btnConfirm, and slots 4 to 6 come from viewIdMap.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private DialogEditBindVinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The slots must match the
        // superclass parameter order: btnCancel 2, btnConfirm 3, etVin 5, ivEditLine 6, ivQue 1,
        // tvTitle 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Views located by binding tag have the tag cleared after lookup.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.ivQue.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Each number is the id onClick switches on: 2 is btnCancel, 3 is btnConfirm and 1 is
        // ivQue.
        clickListener2 = new ClickCallback(this, 2);
        clickListener3 = new ClickCallback(this, 3);
        clickListener1 = new ClickCallback(this, 1);
        // Replaces the initial -1 with 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A pending 0x1 is overwritten, which is harmless because only 0x2 causes work.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only DataBindingIds.position is handled, with an EditVinDialogFragment or null as the
        // value. Other ids return false.
        if (DataBindingIds.position == variableId) {
            setVinFragment((com.galrato.module.mine.ui.bind.EditVinDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVinFragment(@Nullable com.galrato.module.mine.ui.bind.EditVinDialogFragment VinFragment) {
        // Assigned first, so the notification and any later click see the new fragment.
        this.mVinFragment = VinFragment;
        synchronized(this) {
            // 0x1 causes no work in executeBindings. A new fragment takes effect because onClick
            // reads mVinFragment at click time.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks, then schedules a binding pass.
        notifyPropertyChanged(DataBindingIds.position);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under the same lock, so bits set during the pass are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is set, which happens at construction and on
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnCancel, (android.view.View.OnClickListener)clickListener2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnConfirm, (android.view.View.OnClickListener)clickListener3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivQue, (android.view.View.OnClickListener)clickListener1);
        }
    }

    // Dispatches the click callbacks to the fragment by source id.
    @Override
    public final void onClick(int id, android.view.View view) {
        // Unknown ids match no case and are ignored.
        switch(id) {
            case 1: {
                // VinFragment != null
                boolean VinFragmentJavaLangObjectNull = false;



                // Before a fragment is set, the click finds null here and is dropped.
                VinFragmentJavaLangObjectNull = (mVinFragment) != (null);
                if (VinFragmentJavaLangObjectNull) {


                    mVinFragment.onShowReferenceClick();
                }
                break;
            }
            case 2: {
                // VinFragment != null
                boolean VinFragmentJavaLangObjectNull = false;



                VinFragmentJavaLangObjectNull = (mVinFragment) != (null);
                if (VinFragmentJavaLangObjectNull) {


                    // Callback 2, from btnCancel, closes the dialog through the fragment.
                    mVinFragment.close();
                }
                break;
            }
            case 3: {
                // VinFragment != null
                boolean VinFragmentJavaLangObjectNull = false;



                VinFragmentJavaLangObjectNull = (mVinFragment) != (null);
                if (VinFragmentJavaLangObjectNull) {


                    // Callback 3, from btnConfirm, hands the entry to the fragment's submit.
                    mVinFragment.submit();
                }
                break;
            }
        }
    }
}
