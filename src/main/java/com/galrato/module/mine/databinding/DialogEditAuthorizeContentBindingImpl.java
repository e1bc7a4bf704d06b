/*
 * Connects the authorize-content dialog layout to an AuthorizeContentFragment. The constructor
 * looks up the views, creates four numbered click callbacks and marks the binding dirty.
 * executeBindings then attaches those callbacks to btnCancel, btnConfirm, tvBlue and tvOta, and
 * onClick forwards each click to whichever fragment was last given to setFragment or setVariable.
 * dirtyFlags is the shared state: the setters and invalidateAll write it under the object lock,
 * and executeBindings reads and clears it. onClick reads the fragment field when the click
 * happens, so the fragment can be set before or after the listeners are attached.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class DialogEditAuthorizeContentBindingImpl extends DialogEditAuthorizeContentBinding implements ClickCallback.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps view ids to slots in the bindings array, so these views are found by id. Here they
        // fill slots 5 to 9.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.cb_blue, 6);
        viewIdMap.put(R.id.iv_male_line, 7);
        viewIdMap.put(R.id.cb_ota, 8);
        viewIdMap.put(R.id.iv_female_line, 9);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    // 0x1: fragment changed, 0x2: click listeners need binding
    private long dirtyFlags = -1L;

    public DialogEditAuthorizeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, which covers indices 0 to 9: slot 0 is the root FrameLayout,
        // slots 5 to 9 come from viewIdMap, and the remaining slots hold the views the layout tags
        // for binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private DialogEditAuthorizeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, which is why onFieldChange
        // always returns false. The order of the bindings slots must match the parameter order of
        // the superclass constructor.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // Views located through their binding tags have those tags cleared once they have been
        // looked up.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBlue.setTag(null);
        this.tvOta.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // returns this object.
        setRootTag(root);
        // The number given to each callback is the id that onClick switches on. Going by
        // executeBindings, 1 and 2 serve tvBlue and tvOta, and 3 and 4 serve the cancel and
        // confirm buttons.
        clickListener4 = new ClickCallback(this, 4);
        clickListener2 = new ClickCallback(this, 2);
        clickListener3 = new ClickCallback(this, 3);
        clickListener1 = new ClickCallback(this, 1);
        // Replaces the initial -1 with 0x2, so the first executeBindings attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost, because
            // executeBindings only acts on 0x2.
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings, so the listeners are attached on the next binding pass rather
        // than during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. This binding has no child bindings, so nothing else
            // needs checking.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only DataBindingIds.position is handled here. A value of another type makes the cast
        // throw ClassCastException, and any other id returns false so the caller knows the
        // variable was not applied.
        if (DataBindingIds.position == variableId) {
            setFragment((com.galrato.module.mine.ui.person.dialog.AuthorizeContentFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.mine.ui.person.dialog.AuthorizeContentFragment Fragment) {
        // The field is written before the dirty bit and the notification, so observers and later
        // clicks see the new fragment.
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 leads to no work in executeBindings, so a new fragment does not re-attach
            // listeners. The existing callbacks pick it up because onClick reads the field when a
            // click arrives.
            dirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that the bindable fragment has changed.
        notifyPropertyChanged(DataBindingIds.position);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while the pass is
            // running stay set for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is set, which happens at construction and on
        // invalidateAll. For example, flags 0x1 from setFragment alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnCancel, (android.view.View.OnClickListener)clickListener3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnConfirm, (android.view.View.OnClickListener)clickListener4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvBlue, (android.view.View.OnClickListener)clickListener1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvOta, (android.view.View.OnClickListener)clickListener2);
        }
    }

    // Dispatches the click callbacks to the fragment by source id.
    @Override
    public final void onClick(int id, android.view.View view) {
        // An id other than 1 to 4 matches no case and does nothing.
        switch(id) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // With no fragment set, for example before setFragment is called, the click is
                // ignored and nothing happens.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onBlueClick();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onOtaClick();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCancelClick();
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onConfirmClick();
                }
                break;
            }
        }
    }
}
