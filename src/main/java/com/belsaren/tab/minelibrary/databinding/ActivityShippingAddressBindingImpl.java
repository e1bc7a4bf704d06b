/*
 * Connects the shipping-address screen's layout to an add-address click handler. The constructor
 * resolves the views into a five-slot array with mapBindings, passes them to the superclass,
 * creates one click callback and calls invalidateAll, which marks a full rebind. executeBindings
 * later consumes the dirty flags. Only on a full rebind does it attach that callback to the add
 * button. When a click arrives, the event listener is read at that moment. The dirty flags are
 * read and written only while holding the instance lock.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivityShippingAddressBindingImpl extends ActivityShippingAddressBinding implements listener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1, the root and the add-address button, are absent from this map. The ids
        // listed here place the other three views at slots 2 to 4, and the private constructor
        // casts by those same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.smartRefresh, 3);
        sViewsWithIds.put(R.id.rv_myaddress, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must cover the highest slot index used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are cleared once their slots are resolved, and setRootTag then
        // associates the root with this binding.
        this.addAddressButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new listener.PositionClickListener(this, 1);
        // This must come after mCallback1 is assigned, because the first executeBindings attaches
        // that callback to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is assigned, not OR-ed, because the full-rebind bit alone drives
            // executeBindings. The assignment also replaces the field's all-ones initial value.
            mDirtyFlags = 0x4L;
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
        // An unknown id returns false and leaves state unchanged. A value of the wrong type for a
        // known id fails in the cast.
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.ShippingAddressActivity.AddressClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineShippingAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.ShippingAddressActivity.AddressClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // executeBindings clears flag 0x1 without doing any work. Because the click callback
            // reads eventListener on each click, a listener swapped after binding still takes
            // effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineShippingAddressViewModel ViewModel) {
        // The value is only stored. No flag or rebind follows, and executeBindings reads nothing
        // from the view model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is nothing to react to, so every change report is
        // declined.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a flag set while binding runs
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.addAddressButton, this.mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local so the null check and the call use the same object.
        // With no listener set, the click is ignored. sourceId and the view are unused, so every
        // click with a listener ends in onAddClick.
        com.belsaren.tab.minelibrary.activity.ShippingAddressActivity.AddressClickHandler eventListener = this.eventListener;
        if (eventListener != null) {
            eventListener.onAddClick();
        }
    }
    // dirty flags: 0x1 event listener changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
