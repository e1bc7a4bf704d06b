/*
 * Concrete binding for fragment_apa_vehicle_real. It resolves ten view slots from the inflated
 * tree, attaches debounced click handlers to the back icon and the imgAll image, and passes each
 * click to the fragment's ControlClickHandler. The two ClickHandler instances share handleClick
 * and are told apart by id: 1 for back and 2 for imgAll. dirtyFlags, guarded by the object lock,
 * records what needs rebinding. The constructor and setEventListener request a rebind, and
 * executeBindings performs the one-time click wiring.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.ui.view.DirectionalImageView;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.ApaVehicleRealFragment;

import callback.ClickHandler;

public class FragmentApaVehicleRealBindingImpl extends FragmentApaVehicleRealBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 9 are found by id. Slots 0 (root), 1 (ivBack) and 2 (imgAll) come from their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
        sViewsWithIds.put(R.id.surfaceView, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
        sViewsWithIds.put(R.id.tvTipState, 8);
        sViewsWithIds.put(R.id.img_control, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener editListener;
    @Nullable
    private final View.OnClickListener closeListener;

    /**
     * Bit 0x1 means the listener changed and bit 0x2 means click wiring is needed. The initial -1
     * is replaced by 0x2 in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FragmentApaVehicleRealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentApaVehicleRealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor parameters, not the slot
        // indices, which is why imgAll is taken from slot 2 and ivBack from slot 1.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ImageView) bindings[2],
                (DirectionalImageView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[5],
                (SurfaceView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[4]);
        // Removes the binding tags that let mapBindings locate these views, now that the fields
        // hold them.
        this.imgAll.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 reaches handleClick as the back click and id 2 as the imgAll click. Both handlers
        // must exist before invalidateAll schedules the first executeBindings.
        this.closeListener = new ClickHandler(this, 1);
        this.editListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Dispatches on the handler id. Id 1 calls onBackClicked with the clicked view, id 2 calls
     * selectFront without it, and any other id is ignored. The listener is copied into a local so
     * the null check and the call see the same reference.
     */
    @Override
    public final void handleClick(int n, View v) {
        if (n != 1) {
            if (n == 2) {
                ApaVehicleRealFragment.ControlClickHandler eventListener = this.eventListener;
                if (eventListener != null) {
                    eventListener.selectFront();
                }
            }
        } else {
            ApaVehicleRealFragment.ControlClickHandler eventListener = this.eventListener;
            if (eventListener != null) {
                eventListener.onBackClicked(v);
            }
        }
    }

    /**
     * Takes and clears the flags in one locked step, and wires both click listeners only when 0x2
     * is set. The handlers read eventListener only when a click arrives, so a listener change
     * (0x1) needs no rewiring. Example: the 0x2 left by construction wires both views once; a
     * later setEventListener leaves 0x1, and this method does nothing.
     */
    @Override
    public void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((j & 2L) != 0) {
            BindingAdapters.setDebouncedOnClick(imgAll, editListener);
            BindingAdapters.setDebouncedOnClick(ivBack, closeListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any flag bit remains set.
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
     * Accepts only BR.eventListener. The cast throws ClassCastException for a value of another
     * type, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.eventListener == variableId) {
            setEventListener((ApaVehicleRealFragment.ControlClickHandler) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Assigns the listener before flagging, so a click arriving right after already sees it; then
     * notifies eventListener observers and schedules a rebind.
     */
    @Override
    public void setEventListener(@Nullable ApaVehicleRealFragment.ControlClickHandler eventListener) {
        this.eventListener = eventListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    /**
     * Zero local fields are observed, so no field change is ever handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
