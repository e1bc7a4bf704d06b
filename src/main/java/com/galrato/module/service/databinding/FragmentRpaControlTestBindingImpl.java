/*
 * Wires two views of the fragment_rpa_control_test layout, the back image and the BLE status text,
 * to an RpaControlFragment.ControlActionListener. Construction maps the view tree, clears the
 * bound views' tags and calls invalidateAll, which sets bit 0x4. The next executeBindings sees
 * that bit and attaches two ClickHandler listeners with source ids 1 and 2. Bit 0x1 records a new
 * event listener but triggers no view work, because dispatchClick reads eventListener on each
 * click, and no observable fields are tracked.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.RpaControlFragment;
import com.galrato.module.service.viewmodel.RpaViewModel;

import callback.ClickHandler;

public class FragmentRpaControlTestBindingImpl extends FragmentRpaControlTestBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 3 to 29 of the mapBindings array come from this table; slot 0 is the root, and slots 1
     * and 2 are the tagged back image and BLE status text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
        sViewsWithIds.put(R.id.cl_content, 6);
        sViewsWithIds.put(R.id.cl_ble_connect, 7);
        sViewsWithIds.put(R.id.iv_ble_status, 8);
        sViewsWithIds.put(R.id.bochu, 9);
        sViewsWithIds.put(R.id.left, 10);
        sViewsWithIds.put(R.id.zhong, 11);
        sViewsWithIds.put(R.id.right, 12);
        sViewsWithIds.put(R.id.bochu1, 13);
        sViewsWithIds.put(R.id.chetou, 14);
        sViewsWithIds.put(R.id.chewei, 15);
        sViewsWithIds.put(R.id.none, 16);
        sViewsWithIds.put(R.id.bochu2, 17);
        sViewsWithIds.put(R.id.left2, 18);
        sViewsWithIds.put(R.id.right2, 19);
        sViewsWithIds.put(R.id.none2, 20);
        sViewsWithIds.put(R.id.bochu3, 21);
        sViewsWithIds.put(R.id.left3, 22);
        sViewsWithIds.put(R.id.right3, 23);
        sViewsWithIds.put(R.id.none3, 24);
        sViewsWithIds.put(R.id.boru, 25);
        sViewsWithIds.put(R.id.boruBotton, 26);
        sViewsWithIds.put(R.id.controlActive, 27);
        sViewsWithIds.put(R.id.control, 28);
        sViewsWithIds.put(R.id.controlEnd, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // View Listeners
    @Nullable
    private final android.view.View.OnClickListener bleStatusClickListener;
    @Nullable
    private final android.view.View.OnClickListener ivBackClickListener;
    // state vars
    private long dirtyFlags = -1;

    /**
     * Requests 30 slots, indices 0 to 29; the largest slot, 29, holds controlEnd.
     */
    public FragmentRpaControlTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 observed local fields to the superclass and clears the binding tags of the back
     * image, the BLE status text and the root. It registers the binding on the root and creates
     * both listeners before invalidateAll, whose pass attaches them.
     */
    private FragmentRpaControlTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.RadioGroup) bindings[9], (android.widget.RadioGroup) bindings[13], (android.widget.RadioGroup) bindings[17], (android.widget.RadioGroup) bindings[21], (android.widget.RadioGroup) bindings[25], (android.widget.RadioButton) bindings[26], (android.widget.RadioButton) bindings[14], (android.widget.RadioButton) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.Button) bindings[28], (android.widget.Button) bindings[27], (android.widget.Button) bindings[29],
                (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[5], (android.widget.RadioButton) bindings[10], (android.widget.RadioButton) bindings[18], (android.widget.RadioButton) bindings[22], (android.widget.RadioButton) bindings[16], (android.widget.RadioButton) bindings[20], (android.widget.RadioButton) bindings[24], (android.widget.RadioButton) bindings[12], (android.widget.RadioButton) bindings[19], (android.widget.RadioButton) bindings[23], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.RadioButton) bindings[11]);
        this.backImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bleStatusText.setTag(null);
        setRootTag(root);
        // listeners
        this.bleStatusClickListener = new ClickHandler(this, 2);
        this.ivBackClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites any earlier bits, including the initial -1, with 0x4, the only bit
     * executeBindings acts on.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True until the first executeBindings clears the flags, and again after setEventListener sets
     * its bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes BR.eventListener and BR.viewModel to their setters and returns false for any other
     * id; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((RpaControlFragment.ControlActionListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((RpaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * executeBindings ignores bit 0x1 (0x1 & 0x4 = 0), so the rebind requested here changes no
     * view. The new listener is used from the next click on.
     */
    @Override
    public void setEventListener(@Nullable RpaControlFragment.ControlActionListener EventListener) {
        this.eventListener = EventListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrato.module.service.BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RpaViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * Always false, because the constructor declared 0 local fields, so there is no observed field
     * to change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so bits set during this pass schedule a
        // later one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs on the pass after construction or invalidateAll. Ids 1 and 2 of these listeners
        // match the branches in dispatchClick.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClick(this.backImage, ivBackClickListener);
            BindingAdapters.setOnClick(this.bleStatusText, bleStatusClickListener);
        }
    }

    /**
     * Reads eventListener once per click. Id 1 calls onBack with the tapped view and id 2 calls
     * onClickBleStateText; a null listener or any other id leaves the click unhandled.
     */
    @Override
    public final void dispatchClick(int sourceId, View callbackArg_0) {
        com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listener = this.eventListener;
        // listener
        if (sourceId == 1) {

            boolean eventListenerJavaLangObjectNull = false;
            // listener != null
            eventListenerJavaLangObjectNull = (listener != null);
            if (eventListenerJavaLangObjectNull) {


                listener.onBack(callbackArg_0);
            }
        } else if (sourceId == 2) {
            // listener
            boolean listenerJavaLangObjectNull = (listener != null ? true : false);
            if (listenerJavaLangObjectNull) {


                listener.onClickBleStateText();
            }
        }
    }
}
