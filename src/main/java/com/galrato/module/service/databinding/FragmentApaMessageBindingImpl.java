/*
 * Binds the APA messages fragment layout. It copies the views of the inflated tree into the base
 * binding's fields, puts a debounced click handler on the back icon and passes that click to the
 * fragment's click handler. A single ClickHandler with id 1 calls handleClick, which reads the
 * current listener only when a click arrives, so changing the listener needs no rewiring.
 * dirtyFlags holds pending work under the object lock: invalidateAll and setListener set bits and
 * request a rebind, and executeBindings consumes them.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.ApaMessagesFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import callback.ClickHandler;

public class FragmentApaMessageBindingImpl extends FragmentApaMessageBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to binding slots 2 to 6. Slot 0 (the root) and slot 1 (the back icon)
        // are not in this table; mapBindings finds them through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener callback;

    /**
     * Bit 0x1 marks a new listener and bit 0x2 the one-time click wiring. Starting at -1 sets
     * every bit, until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public FragmentApaMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, which matches the highest index used in the constructor
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentApaMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ImageView) bindings[1],
                (ImageView) bindings[4], (RecyclerView) bindings[6], (SmartRefreshLayout) bindings[5], (TextView) bindings[3]);
        // Clears the binding tags that mapBindings used to locate the back icon and the root, now
        // that the fields hold the views; setRootTag then links the root to this binding.
        this.backIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the callback exists by the time executeBindings first
        // runs; id 1 is the value handleClick receives.
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * n is ignored because only one handler exists. The listener is copied into a local, so the
     * null check and the call use the same reference even if setListener runs in between.
     */
    @Override
    public final void handleClick(int n, View v) {
        ApaMessagesFragment.ApaMessagesClickHandler listener = this.listener;
        if (listener != null) {
            listener.onBackClick(v);
        }
    }

    /**
     * Takes and clears the flags under the lock, then wires the click only when bit 0x2 is set,
     * which happens only through invalidateAll. Example: construction leaves 0x2, and a
     * setListener before the first pass makes it 0x3, so the view is wired once; a later
     * setListener leaves only 0x1 and this method does nothing.
     */
    @Override
    public void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((j & 2L) != 0) {
            BindingAdapters.setDebouncedOnClick(backIcon, callback);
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
     * True while any bit is set, that is, between an invalidation or setListener call and the next
     * executeBindings.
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
     * Only BR.eventListener is accepted, and the value is cast, so a value of another type throws
     * ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.eventListener == variableId) {
            setListener((ApaMessagesFragment.ApaMessagesClickHandler) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stores the listener before flagging, so the click path already sees it.
     * notifyPropertyChanged informs eventListener observers, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setListener(@Nullable ApaMessagesFragment.ApaMessagesClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    /**
     * The constructor registers zero local fields, so there is never a field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
